/*
 * Applies a transform to shared data under a mutex, but only while initialization is still
 * running: the transform's result is persisted through updateFn before the shared holder changes.
 */
package app.datastore

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataStoreUpdater(
    val mutex: Mutex,
    val initApi: Ref.BooleanRef,
    val dataHolder: Ref.ObjectRef<Any?>,
    val updateFn: UpdateFunction<Any?>
) : InitializerApi<Any?> {
    override suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? =
        mutex.withLock {
            check(!initApi.element) {
                "InitializerApi.updateData should not be called after initialization is " +
                    "complete."
            }
            val curData = dataHolder.element
            val newData = transform(curData)
            // Compared with equals, so a transform that returns an equal value skips the write and
            // returns the stored value.
            if (newData == dataHolder.element) {
                dataHolder.element
            } else {
                // Commit the change, and only update the state if that succeeds.
                updateFn.update(newData)
                dataHolder.element = newData
                dataHolder.element
            }
        }
}
