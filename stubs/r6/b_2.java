// Stand-in for Firebase installations internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package r6;

/** Told of a string result, or of a failure message. */
public interface b_2 {
    void k(String result);

    void m(String message);
}
