/*
 * Bean for one forum post as GroupInfoAdapter shows it. Every count is a string that goes straight
 * into setText, and the pictures stay as raw JSON objects.
 */
package com.talvovia.activity.vo;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * One forum post; images holds objects with an imageUrl.
 */
public class GroupInfoActivityVoList {
	private String forum_id;
	private String title;
	private String content;
	private String senderName;
	/**
	 * The counts are strings, so GroupInfoAdapter can pass them to setText unchanged. A null count
	 * shows as empty text.
	 */
	private String browseCount;
	private String commentCount;
	private String praiseCount;
	private String createtime;
	/**
	 * Raw objects rather than a typed bean. GroupInfoAdapter reads getString("imageUrl") from the
	 * first two entries and treats a null list as no pictures.
	 */
	private List<JSONObject> images;

	public String getForum_id() {
		return forum_id;
	}

	public void setForum_id(String forum_id) {
		this.forum_id = forum_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getBrowseCount() {
		return browseCount;
	}

	public void setBrowseCount(String browseCount) {
		this.browseCount = browseCount;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public String getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public List<JSONObject> getImages() {
		return images;
	}

	public void setImages(List<JSONObject> images) {
		this.images = images;
	}
}
