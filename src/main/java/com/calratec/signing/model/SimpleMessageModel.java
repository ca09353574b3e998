package com.calratec.signing.model;

/**
 * A reply or request that carries only a message text, such as an error description from the
 * signing server.
 */
public class SimpleMessageModel {

	private String message;

	public SimpleMessageModel(String message) {
		this.message = message;
	}

	/**
	 * Leaves the message null.
	 */
	public SimpleMessageModel() {
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
