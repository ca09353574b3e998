// Stand-in for the ID-card signer service library (tckkreaderlib): the result callback.
package com.calratec.tckkreaderlib.idcardsigner.callback;

public interface IDCardSignerServiceCallback<T> {
    void result(T result);

    void error(Exception e);
}
