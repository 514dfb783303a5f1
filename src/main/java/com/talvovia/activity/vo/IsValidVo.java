package com.talvovia.activity.vo;

/**
 * Answer of checking that the stored user still exists.
 */
public class IsValidVo {
	private int status;
	private String reason;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
