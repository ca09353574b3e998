package functions;

/**
 * Function of no arguments; invoke returns the result of type R.
 */
public interface Supplier<R> extends E9.a_2<R> {
    R invoke();
}
