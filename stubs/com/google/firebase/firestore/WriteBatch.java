/* Stand-in for Firebase Firestore's WriteBatch (see FirebaseFirestore): the writes wait for commit and are then applied together. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Runnable> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference document, Object data) {
        if (document.firestore != firestore) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
        // Data is converted only at commit here, so bad data throws there; the SDK throws from
        // set().
        writes.add(() -> document.set(data));
        return this;
    }

    public Task<Void> commit() {
        synchronized (firestore) {
            for (Runnable write : writes) {
                write.run();
            }
        }
        return Tasks.forResult(null);
    }
}
