package com.talvovia.activity.vo;

import java.util.List;

/**
 * Answer of the collected campaigns and of searching them.
 */
public class GetMarkBlog {
	private int status;
	private List<Getmarkblogs> content;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<Getmarkblogs> getContent() {
		return content;
	}

	public void setContent(List<Getmarkblogs> content) {
		this.content = content;
	}
}
