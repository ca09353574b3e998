// Stand-in for kotlinx coroutines internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package p9;

/** Supplies a value. */
public interface k0_2 {
    Object get();
}
