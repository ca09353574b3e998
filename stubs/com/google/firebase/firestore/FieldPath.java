/* Stand-in for Firebase Firestore's FieldPath (see FirebaseFirestore): a field name, or a path into nested maps. */
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

public final class FieldPath {
    final List<String> segments;

    private FieldPath(List<String> segments) {
        this.segments = segments;
    }

    public static FieldPath of(String... fieldNames) {
        if (fieldNames.length == 0) {
            throw new IllegalArgumentException("Invalid field path. Provided path must not be empty.");
        }
        return new FieldPath(Arrays.asList(fieldNames.clone()));
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
