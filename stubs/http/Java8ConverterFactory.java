// Stands in for retrofit2.OptionalConverterFactory as the app's hand-copied Retrofit builders name it (Retrofit.Builder.build()
// and Retrofit.create() copied into each call site). See va/w_2.java for how they reach real Retrofit.
package http;

public final class Java8ConverterFactory {
    public static final Java8ConverterFactory INSTANCE = new Java8ConverterFactory();
}
