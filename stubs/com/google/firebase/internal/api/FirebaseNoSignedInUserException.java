// Stand-in for Firebase's FirebaseNoSignedInUserException (auth interop): a token was asked while nobody is signed in.
package com.google.firebase.internal.api;

import com.google.firebase.FirebaseException;

public class FirebaseNoSignedInUserException extends FirebaseException {
    public FirebaseNoSignedInUserException(String message) {
        super(message);
    }
}
