/*
 * Bean for one collected campaign. MyCollectionAdapter shows theme, address, time and period;
 * activityId is carried but not shown.
 */
package com.talvovia.activity.vo;

/**
 * One collected campaign.
 */
public class Getmarkblogs {
	/**
	 * All fields are strings, time and period included, so the adapter shows them as given with no
	 * formatting.
	 */
	private String activityId;
	private String theme;
	private String time;
	private String address;
	private String period;

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getTheme() {
		return theme;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}
}
