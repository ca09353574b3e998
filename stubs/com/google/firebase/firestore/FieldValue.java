/*
 * Stand-in for Firebase Firestore's FieldValue (firebase-firestore is not served here): the
 * server-timestamp sentinel, which the Firestore stand-in replaces with the write's time, and the
 * delete sentinel, which removes a field in an update or a merge.
 */
package com.google.firebase.firestore;

public abstract class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue() {
    };
    private static final FieldValue DELETE = new FieldValue() {
    };

    FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    public static FieldValue delete() {
        return DELETE;
    }
}
