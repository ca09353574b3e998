/*
 * Three-parameter function marker type; it declares no invoke method itself.
 */
package functions;

public interface Function3<P1, P2, P3, R> extends kotlin.Function<R> {}
