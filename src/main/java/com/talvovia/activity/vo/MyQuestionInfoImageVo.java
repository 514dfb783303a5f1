package com.talvovia.activity.vo;

/**
 * Answer of sending a picture in a question thread.
 */
public class MyQuestionInfoImageVo {
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
