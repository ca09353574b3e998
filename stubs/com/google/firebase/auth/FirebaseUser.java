/* Stand-in for Firebase Auth's signed-in user (see FirebaseAuth): the e-mail or the custom token's uid it signed in with. */
package com.google.firebase.auth;

public class FirebaseUser {
    final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }
}
