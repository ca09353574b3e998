/*
 * Carries the outcome of one background request, either a value or the exception it raised, from
 * the worker thread to the main thread.
 */
package com.calratec.server.services.util;

class ObjectAndException<T> {
	private T object;
	private Exception exception;

	public ObjectAndException() {
		this.exception = null;
		this.object = null;
	}

	public ObjectAndException(T object) {
		this.exception = null;
		this.object = object;
	}

	public ObjectAndException(Exception exception) {
		this.object = null;
		this.exception = exception;
	}

	public T getObject() throws Exception {
		if (exception != null) throw exception;
		return object;
	}
}
