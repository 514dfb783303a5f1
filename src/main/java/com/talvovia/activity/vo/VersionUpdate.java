package com.talvovia.activity.vo;

/**
 * Answer of the version check: the newest version name and where its package is.
 */
public class VersionUpdate {
	private int status;
	private String version;
	private String updateUrl;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}
}
