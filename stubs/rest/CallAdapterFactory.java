// Stands in for retrofit2.DefaultCallAdapterFactory as the app's hand-copied Retrofit builders name it (Retrofit.Builder.build()
// and Retrofit.create() copied into each call site). See va/w_2.java for how they reach real Retrofit.
package rest;

import java.util.concurrent.Executor;

import va.CallAdapter;

public final class CallAdapterFactory extends va.i_2 implements CallAdapter.Factory {

    public CallAdapterFactory(Executor callbackExecutor) {
        super(callbackExecutor);
    }
}
