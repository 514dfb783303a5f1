package com.talvovia.activity.vo;

/**
 * Answer of checking a phone number before registering: 1 when it is still free.
 */
public class ischeckVO {
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
