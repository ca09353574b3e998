// Stands in for retrofit2.DefaultCallAdapterFactory as the app's hand-copied Retrofit builders name it (Retrofit.Builder.build()
// and Retrofit.create() copied into each call site). See va/w_2.java for how they reach real Retrofit.
package app.http;

import java.util.concurrent.Executor;

public final class ExecutorAdapterFactory extends va.i_2 implements ResponseAdapter.Factory {

    public ExecutorAdapterFactory(Executor callbackExecutor) {
        super(callbackExecutor);
    }
}
