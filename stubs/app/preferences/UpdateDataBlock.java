// Stand-in for AndroidX DataStore internals that the merged class app.common.CallbackHolder names; not app logic.
package app.preferences;

import functions.BiFunction;

/** One pending update: the transform from the current value to the next. */
public final class UpdateDataBlock {
    public final BiFunction transform;
    public final Object continuation;

    public UpdateDataBlock(BiFunction transform, Object continuation) {
        this.transform = transform;
        this.continuation = continuation;
    }
}
