/*
 * Stand-in for Firebase Firestore internals (local.LocalDocumentsView) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.store;

import java.util.HashMap;
import java.util.Map;

public class LocalDocuments {
    private final DocumentCache documentCache;
    private final PendingWriteQueue writeQueue;
    private final OverlayCache overlayCache;
    private final IndexRegistry indexRegistry;

    public LocalDocuments(DocumentCache documentCache, PendingWriteQueue writeQueue, OverlayCache overlayCache,
                          IndexRegistry indexRegistry) {
        this.documentCache = documentCache;
        this.writeQueue = writeQueue;
        this.overlayCache = overlayCache;
        this.indexRegistry = indexRegistry;
    }

    /** Saves the given documents as the overlays of their keys. */
    public void recalculateOverlays(Map<String, Object> documents) {
        overlayCache.saveOverlays(new HashMap<>(documents));
    }
}
