package com.calratec.server.services;

/**
 * Receives the outcome of one signing-server call: the result on success, or the exception that
 * ended the call.
 */
public interface CalratecServiceListener<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
