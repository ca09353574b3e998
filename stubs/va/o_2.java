// Stands in for retrofit2.OptionalConverterFactory.INSTANCE as the app's hand-copied Retrofit builders
// name it (see w_2.java).
package va;

public final class o_2 {
    public static final o_2 a = new o_2();
}
