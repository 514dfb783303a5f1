/*
 * Carries only the integer status of a registration reply, which reads 0 until it is set.
 */
package com.talvovia.activity.vo;

/**
 * Answer of registering.
 */
public class UserRegisterActivityVO {
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
