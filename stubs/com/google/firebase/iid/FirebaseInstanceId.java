/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid, which registers this app with FCM
 * through Google's servers): in the app's process it issues this app's FCM registration token, one per
 * run, which FirebaseMessaging.getToken() hands on. The token is never refreshed, so the new-token
 * listeners are kept but not called.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

public class FirebaseInstanceId implements FirebaseInstanceIdInternal {
    private final String id = UUID.randomUUID().toString();
    private final List<NewTokenListener> listeners = new ArrayList<>();
    private String token;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public synchronized String getToken() {
        if (token == null) {
            byte[] bytes = new byte[96];
            new SecureRandom().nextBytes(bytes);
            token = id + ":" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        }
        return token;
    }

    @Override
    public Task<String> getTokenTask() {
        return Tasks.forResult(getToken());
    }

    @Override
    public synchronized void deleteToken(String senderId, String scope) {
        token = null;
    }

    @Override
    public synchronized void addNewTokenListener(NewTokenListener listener) {
        listeners.add(listener);
    }
}
