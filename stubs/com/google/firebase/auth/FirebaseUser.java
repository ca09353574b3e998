/* Stand-in for Firebase Auth's signed-in user (see FirebaseAuth). */
package com.google.firebase.auth;

public class FirebaseUser {
    final String email;

    FirebaseUser(String email) {
        this.email = email;
    }
}
