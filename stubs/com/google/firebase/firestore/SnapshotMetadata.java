/*
 * Stand-in for Firebase Firestore's SnapshotMetadata (see FirebaseFirestore). The in-memory store
 * applies every write at once, so no snapshot has pending writes.
 */
package com.google.firebase.firestore;

public class SnapshotMetadata {
    static final SnapshotMetadata SYNCED = new SnapshotMetadata();

    public boolean hasPendingWrites() {
        return false;
    }
}
