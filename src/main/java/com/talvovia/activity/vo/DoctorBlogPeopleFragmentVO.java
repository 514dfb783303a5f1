/*
 * Wraps a doctor list answer: a status code plus content, which is the list for
 * DoctorBlogPeopleFragmentvAdapter and stays null until set.
 */
package com.talvovia.activity.vo;

import java.util.List;

/**
 * Answer of the doctor lists.
 */
public class DoctorBlogPeopleFragmentVO {
	private int status;
	private List<DoctorBlogPeopleFragmentvVo> content;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<DoctorBlogPeopleFragmentvVo> getContent() {
		return content;
	}

	public void setContent(List<DoctorBlogPeopleFragmentvVo> content) {
		this.content = content;
	}
}
