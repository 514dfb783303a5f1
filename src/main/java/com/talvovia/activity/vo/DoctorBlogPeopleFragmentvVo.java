/*
 * Bean for one doctor row. DoctorBlogPeopleFragmentvAdapter shows the picture, name, major,
 * hospital and both counts; the two ids are carried along but not shown.
 */
package com.talvovia.activity.vo;

/**
 * One doctor of a doctor list.
 */
public class DoctorBlogPeopleFragmentvVo {
	/**
	 * Both ids are strings; they travel with the row but are never displayed.
	 */
	private String doctorId;
	private String doctorBlogId;
	private String imageUrl;
	private String doctorName;
	private String major;
	private String hospital;
	/**
	 * The counts are ints, so the adapter converts them with String.valueOf before calling
	 * setText. A missing count shows as 0.
	 */
	private int blogNum;
	private int funNum;

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getDoctorBlogId() {
		return doctorBlogId;
	}

	public void setDoctorBlogId(String doctorBlogId) {
		this.doctorBlogId = doctorBlogId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getHospital() {
		return hospital;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public int getBlogNum() {
		return blogNum;
	}

	public void setBlogNum(int blogNum) {
		this.blogNum = blogNum;
	}

	public int getFunNum() {
		return funNum;
	}

	public void setFunNum(int funNum) {
		this.funNum = funNum;
	}
}
