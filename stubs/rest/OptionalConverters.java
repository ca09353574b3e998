// Stands in for retrofit2.OptionalConverterFactory as the app's hand-copied Retrofit builders name it (Retrofit.Builder.build()
// and Retrofit.create() copied into each call site). See va/w_2.java for how they reach real Retrofit.
package rest;

public final class OptionalConverters {
    public static final OptionalConverters INSTANCE = new OptionalConverters();
}
