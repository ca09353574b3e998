/* Stand-in for Firebase Firestore's QuerySnapshot (see FirebaseFirestore): a query's documents and what changed since its last snapshot. */
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

/**
 * No getMetadata() or toObjects() here, unlike the SDK.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    QuerySnapshot(List<QueryDocumentSnapshot> documents, List<DocumentChange> changes) {
        this.documents = documents;
        this.changes = changes;
    }

    public List<DocumentSnapshot> getDocuments() {
        return java.util.Collections.unmodifiableList(documents);
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
