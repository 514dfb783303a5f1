package com.talvovia.activity.vo;

/**
 * Answer of sending a text in a question thread.
 */
public class MyQuestionInfoVoContent {
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
