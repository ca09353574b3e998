/*
 * Stand-in for Firebase Crashlytics internals (KeysMap) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.metadata;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class KeyValueMap {
    private final Map<String, String> keys = new HashMap<>();

    public synchronized Map<String, String> getKeys() {
        return Collections.unmodifiableMap(new HashMap<>(keys));
    }
}
