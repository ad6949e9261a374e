/*
 * Stand-in for the platform's API result wrapper, which this service cannot fetch.
 */
package com.lc.ibps.cloud.entity;

public class APIResult<T> {
	/** 200 when the call went well. */
	private int state = 200;
	private String message;
	private T data;

	public APIResult() {
	}

	public APIResult(T data) {
		this.data = data;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
