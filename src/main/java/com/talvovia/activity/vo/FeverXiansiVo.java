package com.talvovia.activity.vo;

import java.util.List;

/**
 * Answer of looking up questions like the one being asked.
 */
public class FeverXiansiVo {
	private int status;
	private List<FeverXiansiVos> content;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<FeverXiansiVos> getContent() {
		return content;
	}

	public void setContent(List<FeverXiansiVos> content) {
		this.content = content;
	}
}
