/*
 * Holds either a result or the ServerErrorException that took its place; get returns the result or
 * rethrows the stored exception.
 */
package com.calratec.server.util;

import com.calratec.server.error.ServerErrorException;

public class ServiceObjectWithFailure<T> {

    private T obj;
    private ServerErrorException e;

    /**
     * Both fields stay null, so get reaches throw with a null exception, which Java raises as
     * NullPointerException.
     */
    public ServiceObjectWithFailure(Void v) {}

    public ServiceObjectWithFailure(T obj) {
        this.obj = obj;
        this.e = null;
    }

    public ServiceObjectWithFailure(ServerErrorException e) {
        this.obj = null;
        this.e = e;
    }

    public T get() throws ServerErrorException {
        if (obj == null) {
            throw e;
        } else {
            return obj;
        }
    }

}
