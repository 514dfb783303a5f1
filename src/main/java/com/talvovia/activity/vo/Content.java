/*
 * Bean reused by three different answers, so only the fields of the answer at hand are filled. The
 * rest keep their defaults: null for strings and 0 for ints.
 */
package com.talvovia.activity.vo;

/**
 * Content object shared by several answers: a followed doctor, the ids of a user who logged in, or the unread counts.
 */
public class Content {
	/**
	 * Doctor fields. These are filled in each entry of MyFollow's list and stay null otherwise.
	 */
	private String doctorId;
	private String doctorBlogId;
	private String doctorName;
	private String imageUrl;
	private String position;
	private String major;
	private String date;
	/**
	 * Login fields. An unset userId reads as 0, the same value SharePreferenceUtil.getInt returns
	 * for a key that was never stored.
	 */
	private int userId;
	private int appleId;
	/**
	 * Unread counts, filled for PatientWeiduNumber. They read as 0 when the answer carries none.
	 */
	private int new_blog;
	private int new_message;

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

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getAppleId() {
		return appleId;
	}

	public void setAppleId(int appleId) {
		this.appleId = appleId;
	}

	public int getNew_blog() {
		return new_blog;
	}

	public void setNew_blog(int new_blog) {
		this.new_blog = new_blog;
	}

	public int getNew_message() {
		return new_message;
	}

	public void setNew_message(int new_message) {
		this.new_message = new_message;
	}
}
