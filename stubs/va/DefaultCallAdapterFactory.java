// Stands in for retrofit2.DefaultCallAdapterFactory as the app's hand-copied Retrofit builders name it (Retrofit.Builder.build()
// and Retrofit.create() copied into each call site). See va/w_2.java for how they reach real Retrofit.
package va;

import java.util.concurrent.Executor;

public final class DefaultCallAdapterFactory extends va.i_2 implements CallAdapter.Factory {
    public static final DefaultCallAdapterFactory a = new DefaultCallAdapterFactory(null);

    public DefaultCallAdapterFactory(Executor callbackExecutor) {
        super(callbackExecutor);
    }
}
