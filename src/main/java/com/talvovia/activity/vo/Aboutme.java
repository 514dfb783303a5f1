package com.talvovia.activity.vo;

/**
 * Answer of the static page, reminder and logout calls: Message holds the page URL or the text.
 */
public class Aboutme {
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
