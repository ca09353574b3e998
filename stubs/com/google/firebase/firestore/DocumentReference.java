/* Stand-in for Firebase Firestore's DocumentReference (see FirebaseFirestore): a document path in the in-memory store. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public Task<Void> set(Object data) {
        return firestore.write(path, DataMapper.toMap(data), false);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return firestore.write(path, DataMapper.toMap(data), options.merge);
    }

    public Task<Void> update(Map<String, Object> data) {
        // Keys go in whole, so "a.b" makes a top-level field named a.b here; the SDK reads a
        // dotted key as a path and updates b inside a.
        return firestore.update(path, DataMapper.toMap(data));
    }

    public Task<Void> delete() {
        return firestore.delete(path);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.watch(new FirebaseFirestore.Watch() {
            @Override
            boolean covers(String changed) {
                return changed.equals(path);
            }

            @Override
            void fire() {
                listener.onEvent(snapshot(), null);
            }
        });
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(this, firestore.read(path));
    }
}
