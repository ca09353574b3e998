/*
 * One-argument callable returning R, also typed as a Kotlin Function.
 */
package functions;

public interface Function<P1, R> extends kotlin.Function<R> {
    R invoke(P1 p1);
}
