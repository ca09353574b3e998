/*
 * Stand-in for Firebase Firestore internals (local.LocalStore) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.store;

public class LocalStorage {
    public final Persistence persistence;
    public final DocumentCache documentCache;

    public LocalStorage(Persistence persistence, DocumentCache documentCache) {
        this.persistence = persistence;
        this.documentCache = documentCache;
    }
}
