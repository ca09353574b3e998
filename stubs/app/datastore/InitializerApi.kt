// Stand-in for AndroidX DataStore internals that the merged class app.datastore.DataStoreUpdater names; not app logic.
package app.datastore

/** What an initializer may do before the store's first read completes: replace the data. */
interface InitializerApi<T> {
    suspend fun updateData(transform: suspend (t: T) -> T): T
}
