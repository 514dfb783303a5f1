/*
 * Bean for one thread message: sender fields, text and a list of Imgaes pictures. type tells who
 * sent it, and israte is an int flag.
 */
package com.talvovia.activity.vo;

import java.util.List;

/**
 * One message of a question thread; type 0 is the patient, 1 the doctor.
 */
public class MyQuestionInfoVos {
	private String content;
	/**
	 * Despite its name, this is a list of Imgaes, each holding one picture in image. It stays null
	 * until set.
	 */
	private List<Imgaes> imageUrl;
	private int israte;
	private String name;
	private int senderId;
	private String senderUrl;
	/**
	 * Ints default to 0, so a message whose type was never set reads as coming from the patient.
	 */
	private int type;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<Imgaes> getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(List<Imgaes> imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getIsrate() {
		return israte;
	}

	public void setIsrate(int israte) {
		this.israte = israte;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSenderId() {
		return senderId;
	}

	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}

	public String getSenderUrl() {
		return senderUrl;
	}

	public void setSenderUrl(String senderUrl) {
		this.senderUrl = senderUrl;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
