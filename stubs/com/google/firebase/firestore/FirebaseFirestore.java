/*
 * Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore is not served here). It runs
 * in the app's process: documents are kept in memory by path, writes are applied at once and every
 * snapshot listener whose document or collection a write touches gets a new snapshot, posted to the
 * main looper as the SDK does. loadSeed fills the store from a JSON seed for a run or a test.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new TreeMap<>();
    final List<Watch> watches = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /**
     * Loads documents from a JSON object whose keys are document paths and whose values are the
     * documents' fields ({"account/default/organization/o1/employee/e1": {"pin": 1234}}).
     */
    public void loadSeed(Reader json) {
        Map<String, Map<String, Object>> seed = new Gson().fromJson(json,
                new TypeToken<LinkedHashMap<String, LinkedHashMap<String, Object>>>() { }.getType());
        for (Map.Entry<String, Map<String, Object>> entry : seed.entrySet()) {
            write(entry.getKey(), DataMapper.toMap(entry.getValue()), false);
        }
    }

    /** Drops every document and listener (a fresh store for a test). */
    public synchronized void clear() {
        documents.clear();
        watches.clear();
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : DataMapper.copy(data);
    }

    synchronized List<String> childrenOf(String collectionPath) {
        List<String> paths = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (String path : documents.keySet()) {
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                paths.add(path);
            }
        }
        return paths;
    }

    Task<Void> write(String path, Map<String, Object> fields, boolean merge) {
        synchronized (this) {
            Map<String, Object> data = merge && documents.containsKey(path)
                    ? documents.get(path) : new LinkedHashMap<>();
            DataMapper.apply(data, fields);
            documents.put(path, data);
        }
        changed(path);
        return Tasks.forResult(null);
    }

    Task<Void> update(String path, Map<String, Object> fields) {
        synchronized (this) {
            Map<String, Object> data = documents.get(path);
            if (data == null) {
                return Tasks.forException(new FirebaseFirestoreException(
                        "NOT_FOUND: No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
            }
            DataMapper.apply(data, fields);
        }
        changed(path);
        return Tasks.forResult(null);
    }

    Task<Void> delete(String path) {
        boolean removed;
        synchronized (this) {
            removed = documents.remove(path) != null;
        }
        if (removed) {
            changed(path);
        }
        return Tasks.forResult(null);
    }

    ListenerRegistration watch(Watch watch) {
        watches.add(watch);
        mainHandler.post(watch::fire);
        return () -> watches.remove(watch);
    }

    private void changed(String path) {
        for (Watch watch : watches) {
            if (watch.covers(path)) {
                mainHandler.post(watch::fire);
            }
        }
    }

    /** A snapshot listener on a document or a query. */
    abstract static class Watch {
        abstract boolean covers(String path);

        abstract void fire();
    }
}
