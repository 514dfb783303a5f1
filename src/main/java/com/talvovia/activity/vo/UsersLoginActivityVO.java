package com.talvovia.activity.vo;

/**
 * Answer of logging in: the user's ids in Content, or the Reason of a refusal.
 */
public class UsersLoginActivityVO {
	private int status;
	private String reason;
	private Content content;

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

	public Content getContent() {
		return content;
	}

	public void setContent(Content content) {
		this.content = content;
	}
}
