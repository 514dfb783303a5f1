package com.talvovia.activity.vo;

/**
 * Answer of uploading the avatar.
 */
public class PostimageVo {
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
