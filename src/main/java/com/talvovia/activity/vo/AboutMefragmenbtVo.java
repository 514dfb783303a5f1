/*
 * Bean that holds the child profile carried in the profile answer and read through
 * AbouteMeFragmentVO.getContent. Age and gender are ints, while height and weight are strings and
 * are kept as given.
 */
package com.talvovia.activity.vo;

/**
 * Profile of the user's child.
 */
public class AboutMefragmenbtVo {
	/**
	 * Age as a number. ageNew is a separate text form, and the two are set independently of each
	 * other.
	 */
	private int age;
	private String ageNew;
	private String constellation;
	/**
	 * Gender is an int code; this class does not define its values.
	 */
	private int gender;
	private String height;
	private String nickname;
	private String userUrl;
	private String weight;

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getAgeNew() {
		return ageNew;
	}

	public void setAgeNew(String ageNew) {
		this.ageNew = ageNew;
	}

	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUserUrl() {
		return userUrl;
	}

	public void setUserUrl(String userUrl) {
		this.userUrl = userUrl;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
