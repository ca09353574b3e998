/* Stand-in for the Realtime Database's DatabaseError (see FirebaseDatabase); the in-memory tree never cancels a listener. */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    /** The error a server status names, with its reason as the message (or the status itself). */
    public static DatabaseError fromStatus(String status, String reason) {
        return new DatabaseError(reason != null ? reason : status);
    }

    public String getMessage() {
        return message;
    }
}
