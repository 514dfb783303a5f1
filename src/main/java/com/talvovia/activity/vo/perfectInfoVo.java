package com.talvovia.activity.vo;

/**
 * Answer of saving the child's profile.
 */
public class perfectInfoVo {
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
