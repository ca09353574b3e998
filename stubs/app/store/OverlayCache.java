/*
 * Stand-in for Firebase Firestore internals (local.DocumentOverlayCache) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.store;

import java.util.HashMap;
import java.util.Map;

public class OverlayCache {
    private final Map<String, Object> overlays = new HashMap<>();

    public synchronized void saveOverlays(Map<String, Object> changed) {
        overlays.putAll(changed);
    }
}
