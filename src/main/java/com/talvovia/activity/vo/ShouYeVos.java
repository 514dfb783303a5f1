/*
 * Holds one home page item as four strings: the id of the content it opens, a title, a subtitle
 * and an image value. Each stays null until its setter runs, and none is checked or parsed.
 */
package com.talvovia.activity.vo;

/**
 * One home page item.
 */
public class ShouYeVos {
	private String contentId;
	private String title;
	private String subtitle;
	private String image;

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
