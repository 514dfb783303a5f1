/*
 * Wraps the followed doctors answer. Each Content entry has only its doctor fields filled, and
 * content is null until set.
 */
package com.talvovia.activity.vo;

import java.util.List;

/**
 * Answer listing doctors the user follows.
 */
public class MyFollow {
	private int status;
	private List<Content> content;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<Content> getContent() {
		return content;
	}

	public void setContent(List<Content> content) {
		this.content = content;
	}
}
