// Stand-in for AndroidX DataStore internals that the merged class app.datastore.DataStoreUpdater names; not app logic.
package app.datastore

/** Commits a new value of the store (for example, writes it to its file). */
fun interface UpdateFunction<T> {
    suspend fun update(newData: T)
}
