package com.talvovia.activity.vo;

/**
 * Answer of asking a question: the id of the new question.
 */
public class FeverVo {
	private int status;
	private int askDoctorId;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getAskDoctorId() {
		return askDoctorId;
	}

	public void setAskDoctorId(int askDoctorId) {
		this.askDoctorId = askDoctorId;
	}
}
