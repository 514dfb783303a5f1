/*
 * A plain bean of the user's profile, with one getter and one setter for each field and no other
 * logic.
 */
package com.talvovia.pojo;

/**
 * The logged-in user's profile as the old application class keeps it in SharedPreferences.
 */
public class Users {
	/**
	 * Held as an int here, while the preference key SHARE_USER_USERID is read back as text in the
	 * tests.
	 */
	private int userId;
	private int age;
	private String userUrl;
	private String nickname;
	/**
	 * Height and weight are kept as strings, so this class enforces no unit, number format or
	 * range.
	 */
	private String height;
	private String weight;
	/**
	 * Gender is free text here. The profile screen stores "0" when the girl option is chosen.
	 */
	private String gender;
	private String constellation;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getUserUrl() {
		return userUrl;
	}

	public void setUserUrl(String userUrl) {
		this.userUrl = userUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}
}
