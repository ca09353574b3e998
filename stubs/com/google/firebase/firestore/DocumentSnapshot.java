/* Stand-in for Firebase Firestore's DocumentSnapshot (see FirebaseFirestore): a document's fields as read. */
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public Map<String, Object> getData() {
        return data == null ? null : DataMapper.copy(data);
    }

    /** The fields read into a new valueType object, by field name. */
    public <T> T toObject(Class<T> valueType) {
        // Gson maps by field name, ignoring @PropertyName and setters, unlike the SDK.
        if (data == null) {
            return null;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(gson.toJsonTree(data), valueType);
    }

    public Object get(String field) {
        return data == null ? null : DataMapper.copy(data.get(field));
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }

    public SnapshotMetadata getMetadata() {
        // Fixed here: no pending writes even right after a local write, unlike the SDK.
        return SnapshotMetadata.SYNCED;
    }
}
