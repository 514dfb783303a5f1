/*
 * Answer of the follow toggle: a status code plus a message text, which stay 0 and null until set.
 */
package com.talvovia.activity.vo;

/**
 * Answer of following or unfollowing a doctor.
 */
public class GuanzhuVO {
	private int status;
	private String message;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
