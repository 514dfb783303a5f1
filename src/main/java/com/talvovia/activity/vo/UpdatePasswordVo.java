package com.talvovia.activity.vo;

/**
 * Answer of changing the password.
 */
public class UpdatePasswordVo {
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
