/*
 * Two-argument callable returning R, also typed as a Kotlin Function.
 */
package functions;

public interface BiFunction<P1, P2, R> extends kotlin.Function<R> {
    R invoke(P1 p1, P2 p2);
}
