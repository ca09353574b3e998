// Stand-in for AndroidX DataStore internals that the merged class app.common.CallbackHolder names; not app logic.
package app.datastore;

import app.coroutines.KotlinContinuation;
import app.flow.DataFlow;

import functions.BiFunction;

public interface PreferenceStore {
    DataFlow getData();

    Object updateData(BiFunction transform, KotlinContinuation continuation);
}
