// Stands in for retrofit2.Platform as the app's hand-copied Retrofit builders name it (Retrofit.Builder.build()
// and Retrofit.create() copied into each call site). See va/w_2.java for how they reach real Retrofit.
package app.rest;

public final class RestPlatform extends va.r_2 {
    public static final RestPlatform INSTANCE = new RestPlatform();
    public final boolean hasExtras = a;
}
