/*
 * Stand-in for Firebase Installations (com.google.firebase:firebase-installations, which registers the
 * installation with Google's servers): an installation id and auth token made in the app's process.
 */
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class FirebaseInstallations implements FirebaseInstallationsApi {
    private String id = UUID.randomUUID().toString();

    @Override
    public synchronized Task<String> getId() {
        return Tasks.forResult(id);
    }

    @Override
    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        long now = System.currentTimeMillis();
        return Tasks.forResult(InstallationTokenResult.builder().setToken(UUID.randomUUID().toString())
                .setTokenCreationTimestamp(now).setTokenExpirationTimestamp(now + TimeUnit.HOURS.toMillis(1)).build());
    }

    @Override
    public synchronized Task<Void> delete() {
        id = UUID.randomUUID().toString();
        return Tasks.forResult(null);
    }

    @Override
    public FidListenerHandle registerFidListener(FidListener listener) {
        return () -> { };
    }
}
