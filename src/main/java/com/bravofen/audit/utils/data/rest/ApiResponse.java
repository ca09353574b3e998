package com.bravofen.audit.utils.data.rest;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The envelope the REST servers wrap their results in: the result in data, and a message when the
 * server has something to say about the call.
 */
@Getter
@Setter
public class ApiResponse<T> implements Serializable {
    private T data;
    private String message;
    /** Server time of the answer, in milliseconds since the epoch. */
    private long timestamp;
}
