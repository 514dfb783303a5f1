/*
 * Bean for one answered-question row: the question text, the doctor's name, position and picture
 * URL, and issolve.
 */
package com.talvovia.activity.vo;

/**
 * One answered question with its doctor.
 */
public class MyQuestionFragmentVos {
	private String content;
	private String doctorName;
	private String image_url;
	/**
	 * issolve is a string, not a boolean; this class does not check its values.
	 */
	private String issolve;
	private String position;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getIssolve() {
		return issolve;
	}

	public void setIssolve(String issolve) {
		this.issolve = issolve;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}
}
