// Stands in for retrofit2.CompletableFutureCallAdapterFactory as the app's hand-copied Retrofit builders name it (Retrofit.Builder.build()
// and Retrofit.create() copied into each call site). See va/w_2.java for how they reach real Retrofit.
package rest;

import va.CallAdapter;

public final class FutureCallAdapterFactory implements CallAdapter.Factory {
    public static final FutureCallAdapterFactory INSTANCE = new FutureCallAdapterFactory();
}
