/*
 * Zero-argument callable returning R, also typed as a Kotlin Function.
 */
package functions;

public interface Supplier<R> extends kotlin.Function<R> {
    R invoke();
}
