/*
 * Bean for one similar question: its id as a string, and the text that FeverAdapter shows in the
 * row.
 */
package com.talvovia.activity.vo;

/**
 * One question like the one being asked.
 */
public class FeverXiansiVos {
	private String askDoctorId;
	private String content;

	public String getAskDoctorId() {
		return askDoctorId;
	}

	public void setAskDoctorId(String askDoctorId) {
		this.askDoctorId = askDoctorId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
