/*
 * Wraps a question list answer: a status code and the Patient entries in content, which is null
 * until set.
 */
package com.talvovia.activity.vo;

import java.util.List;

/**
 * Answer of the question lists.
 */
public class PatientQuestion {
	private int status;
	private List<Patient> content;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<Patient> getContent() {
		return content;
	}

	public void setContent(List<Patient> content) {
		this.content = content;
	}
}
