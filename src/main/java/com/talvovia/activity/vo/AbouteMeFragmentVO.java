/*
 * Wraps the profile answer: a status code plus the child profile in content, which stays null
 * until it is set.
 */
package com.talvovia.activity.vo;

/**
 * Answer of reading the user's profile.
 */
public class AbouteMeFragmentVO {
	private int status;
	private AboutMefragmenbtVo content;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public AboutMefragmenbtVo getContent() {
		return content;
	}

	public void setContent(AboutMefragmenbtVo content) {
		this.content = content;
	}
}
