/* Stand-in for the Realtime Database's DatabaseReference (see FirebaseDatabase): a path in the in-memory tree. */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DatabaseReference {
    final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }

    /** Writes each entry at its path under this one (keys may hold slashes); other children stay. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        // Each entry is its own write here, so listeners are posted once per entry, where the SDK
        // applies the update at once with one event per listener.
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            child(entry.getKey()).setValue(entry.getValue());
        }
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.Registration registration = new FirebaseDatabase.Registration(this, listener);
        database.registrations.add(registration);
        database.post(registration);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        for (FirebaseDatabase.Registration registration : database.registrations) {
            if (registration.listener == listener && registration.reference.path.equals(path)) {
                database.registrations.remove(registration);
            }
        }
    }
}
