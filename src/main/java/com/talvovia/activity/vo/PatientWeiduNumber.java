package com.talvovia.activity.vo;

/**
 * Answer of counting the unread items of the user.
 */
public class PatientWeiduNumber {
	private int status;
	private Content content;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Content getContent() {
		return content;
	}

	public void setContent(Content content) {
		this.content = content;
	}
}
