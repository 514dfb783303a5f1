/*
 * Wraps the campaign list answer: a status code and, in content, the campaigns to hand to
 * DoctorBlogActivtiyFragmentAdapter. content is null until set.
 */
package com.talvovia.activity.vo;

import java.util.List;

/**
 * Answer of the campaign list.
 */
public class DoctorBlogActivtiyFragmentVO {
	private int status;
	private List<DoctorBlogActivtiyFragmentVos> content;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<DoctorBlogActivtiyFragmentVos> getContent() {
		return content;
	}

	public void setContent(List<DoctorBlogActivtiyFragmentVos> content) {
		this.content = content;
	}
}
