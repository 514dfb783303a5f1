/*
 * Wraps the hottest posts answer: a status code plus content, the post list for GroupInfoAdapter,
 * which stays null until set.
 */
package com.talvovia.activity.vo;

import java.util.List;

/**
 * Answer of the hottest forum posts.
 */
public class GroupInfoActivityVo {
	private int status;
	private List<GroupInfoActivityVoList> content;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<GroupInfoActivityVoList> getContent() {
		return content;
	}

	public void setContent(List<GroupInfoActivityVoList> content) {
		this.content = content;
	}
}
