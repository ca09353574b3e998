// Stands in for retrofit2.Platform as the app's hand-copied Retrofit builders name it (Retrofit.Builder.build()
// and Retrofit.create() copied into each call site). See va/w_2.java for how they reach real Retrofit.
package va;

public final class Platform extends va.r_2 {
    public static final Platform c = new Platform();
    public static final Platform current = c;
    public static final Platform INSTANCE = c;
    public final boolean hasJava8Types = a;
    public final boolean java8Supported = a;

    public java.util.concurrent.Executor callbackExecutor() {
        return defaultCallbackExecutor();
    }
}
