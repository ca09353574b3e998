// Stand-in for AndroidX DataStore internals that the merged class app.common.CallbackHolder names; not app logic.
package app.datastore;

import app.coroutines.KotlinContinuation;
import app.flow.DataFlow;
import app.preferences.UpdateDataBlock;

/** An in-memory store; updates run one at a time and publish the new value on data. */
public final class SingleProcessStore {
    public final DataFlow data = new DataFlow();

    public SingleProcessStore(Object initial) {
        data.value = initial;
    }

    @SuppressWarnings("unchecked")
    public synchronized Object updateData(UpdateDataBlock block, KotlinContinuation continuation) {
        Object next = block.transform.invoke(data.value, continuation);
        data.value = next;
        return next;
    }
}
