// Stand-in for AndroidX DataStore internals that the merged class app.common.CallbackHolder names; not app logic.
package app.flow;

/** The latest value of a store. */
public final class DataFlow {
    public volatile Object value;
}
