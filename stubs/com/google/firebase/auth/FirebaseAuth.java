/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth is not served here): a sign-in
 * service, in its plainest working form, in the app's process. It signs in the accounts it holds
 * by e-mail and password, and by the custom tokens issued for them; the backend stand-in fills both
 * through addUser and addCustomToken.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    final Map<String, String> passwords = new HashMap<>();
    final Map<String, String> customTokens = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Registers an account that can sign in with this e-mail and password. */
    public synchronized void addUser(String email, String password) {
        passwords.put(email, password);
    }

    /** Registers a custom token that signs in the account with this uid. */
    public synchronized void addCustomToken(String token, String uid) {
        customTokens.put(token, uid);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        String uid = customTokens.get(token);
        if (uid == null) {
            return Tasks.forException(new FirebaseAuthException(
                    "The custom token format is incorrect. Please check the documentation."));
        }
        FirebaseUser user = new FirebaseUser(uid);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String held = passwords.get(email);
        if (held == null || !held.equals(password)) {
            return Tasks.forException(new FirebaseAuthException(
                    "The password is invalid or the user does not have a password."));
        }
        FirebaseUser user = new FirebaseUser(email);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
