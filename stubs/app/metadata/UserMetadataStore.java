/*
 * Stand-in for Firebase Crashlytics internals (UserMetadata and its keys writer) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic. Keys are kept in memory per session.
 */
package app.metadata;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class UserMetadataStore {
    public final String sessionId;
    public final Persistence persistence = new Persistence();

    public UserMetadataStore(String sessionId) {
        this.sessionId = sessionId;
    }

    public static class Persistence {
        private final Map<String, Map<String, String>> written = new HashMap<>();

        public synchronized void writeKeyData(String sessionId, Map<String, String> keys, boolean internal) {
            written.put(sessionId + (internal ? "/internal" : "/keys"), new HashMap<>(keys));
        }
    }

    public static class KeyMapWriter {
        public final UserMetadataStore outer;
        public final boolean internal;
        public final AtomicMarkableReference<KeyValueMap> keysRef = new AtomicMarkableReference<>(new KeyValueMap(), false);
        public final AtomicReference<Runnable> pendingWrite = new AtomicReference<>(null);

        public KeyMapWriter(UserMetadataStore outer, boolean internal) {
            this.outer = outer;
            this.internal = internal;
        }
    }
}
