/*
 * Wraps the home page reply: an integer status and the list of home page items, each a ShouYeVos.
 * The list stays null until it is set.
 */
package com.talvovia.activity.vo;

import java.util.List;

/**
 * Answer of the home page items.
 */
public class ShouYeVo {
	private int status;
	private List<ShouYeVos> content;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<ShouYeVos> getContent() {
		return content;
	}

	public void setContent(List<ShouYeVos> content) {
		this.content = content;
	}
}
