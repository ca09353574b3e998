// Stand-in for Firebase components internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package Y7;

/** The marker a lazily built value holds while it is not built yet. */
public final class a_2 {
    public static final Object e = new Object();

    private a_2() {
    }
}
