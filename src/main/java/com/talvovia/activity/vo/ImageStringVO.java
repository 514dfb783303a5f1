package com.talvovia.activity.vo;

/**
 * Answer of uploading the pictures of a question.
 */
public class ImageStringVO {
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
