/*
 * Wraps a question thread answer: a status code and the thread's messages in content, in list
 * order. content is null until set.
 */
package com.talvovia.activity.vo;

import java.util.List;

/**
 * Answer of reading a question thread.
 */
public class MyQuestionInfoVO {
	private int status;
	private List<MyQuestionInfoVos> content;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<MyQuestionInfoVos> getContent() {
		return content;
	}

	public void setContent(List<MyQuestionInfoVos> content) {
		this.content = content;
	}
}
