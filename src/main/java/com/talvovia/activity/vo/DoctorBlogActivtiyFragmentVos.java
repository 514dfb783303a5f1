/*
 * Bean for one campaign row: its id, and the picture URL that DoctorBlogActivtiyFragmentAdapter
 * loads into the row.
 */
package com.talvovia.activity.vo;

/**
 * One campaign.
 */
public class DoctorBlogActivtiyFragmentVos {
	private String activityId;
	private String imageUrl;

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
