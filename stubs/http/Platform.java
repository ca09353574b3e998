// Stands in for retrofit2.Platform as the app's hand-copied Retrofit builders name it (Retrofit.Builder.build()
// and Retrofit.create() copied into each call site). See va/w_2.java for how they reach real Retrofit.
package http;

public final class Platform extends va.r_2 {
    public static final Platform current = new Platform();
    public final boolean hasJava8Types = a;
}
