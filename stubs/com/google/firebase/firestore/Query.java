/*
 * Stand-in for Firebase Firestore's Query (see FirebaseFirestore): the documents directly in one
 * collection that pass its filters, ordered by their paths.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Only equality filters and no ordering or limits here; the SDK's query also offers orderBy, limit
 * and range filters.
 */
public class Query {
    final FirebaseFirestore firestore;
    final String path;
    final List<Filter> filters;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, Collections.emptyList());
    }

    private Query(FirebaseFirestore firestore, String path, List<Filter> filters) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
    }

    public Query where(Filter filter) {
        List<Filter> all = new ArrayList<>(filters);
        all.add(filter);
        return new Query(firestore, path, all);
    }

    public Query whereEqualTo(String field, Object value) {
        return where(Filter.equalTo(field, value));
    }

    /** Like the SDK's first snapshot, every document found counts as added. */
    public Task<QuerySnapshot> get() {
        // Completes at once from memory; the SDK's task completes later.
        List<QueryDocumentSnapshot> documents = run();
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
        }
        return Tasks.forResult(new QuerySnapshot(documents, changes));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.watch(new FirebaseFirestore.Watch() {
            private Map<String, QueryDocumentSnapshot> last = new LinkedHashMap<>();

            @Override
            boolean covers(String changed) {
                return changed.startsWith(path + "/") && changed.indexOf('/', path.length() + 1) < 0;
            }

            @Override
            void fire() {
                List<QueryDocumentSnapshot> now = run();
                Map<String, QueryDocumentSnapshot> current = new LinkedHashMap<>();
                List<DocumentChange> changes = new ArrayList<>();
                for (QueryDocumentSnapshot document : now) {
                    current.put(document.getId(), document);
                    QueryDocumentSnapshot before = last.get(document.getId());
                    if (before == null) {
                        changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
                    } else if (!before.getData().equals(document.getData())) {
                        changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
                    }
                }
                for (QueryDocumentSnapshot before : last.values()) {
                    if (!current.containsKey(before.getId())) {
                        changes.add(new DocumentChange(DocumentChange.Type.REMOVED, before));
                    }
                }
                boolean first = last.isEmpty() && changes.isEmpty();
                last = current;
                if (first || !changes.isEmpty()) {
                    listener.onEvent(new QuerySnapshot(now, changes), null);
                }
            }
        });
    }

    List<QueryDocumentSnapshot> run() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (String documentPath : firestore.childrenOf(path)) {
            Map<String, Object> data = firestore.read(documentPath);
            if (data != null && matches(data)) {
                result.add(new QueryDocumentSnapshot(new DocumentReference(firestore, documentPath), data));
            }
        }
        return result;
    }

    private boolean matches(Map<String, Object> data) {
        for (Filter filter : filters) {
            if (!filter.matches(data)) {
                return false;
            }
        }
        return true;
    }
}
