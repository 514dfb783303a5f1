package com.talvovia.activity.vo;

/**
 * One picture of a thread message.
 */
public class Imgaes {
	private String image;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
