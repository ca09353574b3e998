/* Stand-in for Firebase Auth's failure (see FirebaseAuth). */
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    public FirebaseAuthException(String message) {
        super(message);
    }
}
