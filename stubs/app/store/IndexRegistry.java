/*
 * Stand-in for Firebase Firestore internals (local.IndexManager) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.store;

public class IndexRegistry {
}
