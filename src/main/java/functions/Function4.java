/*
 * Four-parameter function marker type; it declares no invoke method itself.
 */
package functions;

public interface Function4<P1, P2, P3, P4, R> extends kotlin.Function<R> {}
