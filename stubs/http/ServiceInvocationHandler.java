// Stands in for the InvocationHandler of retrofit2.Retrofit.create() as the app's hand-copied Retrofit builders name it (Retrofit.Builder.build()
// and Retrofit.create() copied into each call site). See va/w_2.java for how they reach real Retrofit.
package http;

public final class ServiceInvocationHandler extends va.v_2 {
    public ServiceInvocationHandler(va.w_2 retrofit) {
        super(retrofit);
    }
}
