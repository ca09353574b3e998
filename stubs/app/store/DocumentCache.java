/*
 * Stand-in for Firebase Firestore internals (local.RemoteDocumentCache) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.store;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DocumentCache {
    private final LinkedHashMap<String, Object> documents = new LinkedHashMap<>();

    public synchronized Map<String, Object> getAll(Set<String> keys) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (String key : keys) {
            result.put(key, documents.get(key));
        }
        return result;
    }

    /** Drops the oldest documents until at most max remain; returns how many were dropped. */
    public synchronized int trimTo(int max) {
        int removed = 0;
        Iterator<String> it = documents.keySet().iterator();
        while (documents.size() > max && it.hasNext()) {
            it.next();
            it.remove();
            removed++;
        }
        return removed;
    }
}
