// Stands in for retrofit2.CallAdapter as the app's hand-copied Retrofit builders name it (Retrofit.Builder.build()
// and Retrofit.create() copied into each call site). See va/w_2.java for how they reach real Retrofit.
package app.rest;

public interface CallAdapterSpec {
    interface AddonProvider extends va.c_2.a_2 {
    }
}
