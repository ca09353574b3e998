// Stand-in for Google datatransport internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package n4;

/** Counts an event each time i() is called. */
public interface b_2 {
    void i();
}
