/*
 * Bean for one question across several lists. Three values come in two spellings, and only the
 * field that matches the list's key is set, so readers must check both getters of a pair.
 */
package com.talvovia.activity.vo;

/**
 * One question in a question list; the lists send either the snake_case or the camelCase keys.
 */
public class Patient {
	/**
	 * Age is a string here, unlike the int age of AboutMefragmenbtVo.
	 */
	private String age;
	/**
	 * Id pair: either askDoctorId or ask_doctor_id is filled, and the other stays null.
	 */
	private String askDoctorId;
	private String ask_doctor_id;
	private String content;
	/**
	 * Time pair, same rule: either createTime or create_time is filled.
	 */
	private String createTime;
	private String create_time;
	/**
	 * Picture pair, same rule: either imageUrl or image_url is filled.
	 */
	private String imageUrl;
	private String image_url;
	private String issolve;
	private String nickname;

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getAskDoctorId() {
		return askDoctorId;
	}

	public void setAskDoctorId(String askDoctorId) {
		this.askDoctorId = askDoctorId;
	}

	public String getAsk_doctor_id() {
		return ask_doctor_id;
	}

	public void setAsk_doctor_id(String ask_doctor_id) {
		this.ask_doctor_id = ask_doctor_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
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

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
