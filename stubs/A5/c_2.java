// Stand-in for Play app-update internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package A5;

/** Supplies a value. */
public interface c_2 {
    Object zza();
}
