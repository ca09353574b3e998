/*
 * Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database is not served
 * here). It runs in the app's process: one in-memory JSON tree of HashMaps and values, and every
 * value listener at or above or below a written path gets the new value, posted to the main looper
 * as the SDK does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new HashMap<>();
    final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Drops every value and listener (a fresh tree for a test). */
    public synchronized void clear() {
        root.clear();
        registrations.clear();
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : segments(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node == root && root.isEmpty() ? null : node);
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        synchronized (this) {
            String[] keys = segments(path);
            Map<String, Object> parent = root;
            for (int i = 0; i < keys.length - 1; i++) {
                Object child = parent.get(keys[i]);
                if (!(child instanceof Map)) {
                    child = new HashMap<String, Object>();
                    parent.put(keys[i], child);
                }
                parent = (Map<String, Object>) child;
            }
            Object stored = normalize(value);
            if (keys.length == 0) {
                root.clear();
                // A plain value written at the root leaves the tree empty here, while the SDK
                // keeps a plain value at the root.
                if (stored instanceof Map) {
                    root.putAll((Map<String, Object>) stored);
                }
            } else if (stored == null) {
                parent.remove(keys[keys.length - 1]);
            } else {
                parent.put(keys[keys.length - 1], stored);
            }
        }
        // Each related listener is posted on every write, even one that leaves its value
        // unchanged, where the SDK raises no event for an unchanged value.
        for (Registration registration : registrations) {
            if (related(registration.reference.path, path)) {
                post(registration);
            }
        }
    }

    void post(Registration registration) {
        mainHandler.post(() -> {
            if (registrations.contains(registration)) {
                // The value is read when the posted runnable runs, not at the write, so quick
                // writes can each deliver only the latest value, unlike the SDK.
                registration.listener.onDataChange(new DataSnapshot(registration.reference,
                        read(registration.reference.path)));
            }
        });
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    /** Stores numbers as the SDK hands them back: whole numbers as Long, others as Double. */
    private static Object normalize(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) ? (Object) (long) d : (Object) d;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
                map.put(entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        return node;
    }

    static final class Registration {
        final DatabaseReference reference;
        final ValueEventListener listener;

        Registration(DatabaseReference reference, ValueEventListener listener) {
            this.reference = reference;
            this.listener = listener;
        }
    }
}
