// Stands in for retrofit2.Platform as the app's hand-copied Retrofit builders name it (Retrofit.Builder.build()
// and Retrofit.create() copied into each call site). See va/w_2.java for how they reach real Retrofit.
package app.http;

public final class RuntimePlatform extends va.r_2 {
    public static final RuntimePlatform current = new RuntimePlatform();
    public final boolean extendedSupport = a;
}
