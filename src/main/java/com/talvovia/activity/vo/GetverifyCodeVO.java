package com.talvovia.activity.vo;

/**
 * Answer of asking for an SMS verification code.
 */
public class GetverifyCodeVO {
	private int status;
	private String code;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
