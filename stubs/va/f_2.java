// Stands in for retrofit2.CompletableFutureCallAdapterFactory.INSTANCE as the app's hand-copied Retrofit
// builders name it (see w_2.java).
package va;

public final class f_2 implements c_2.a_2 {
    public static final f_2 a = new f_2();
}
