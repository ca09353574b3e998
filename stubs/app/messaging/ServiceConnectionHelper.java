/*
 * Stand-in for Firebase Messaging internals (WithinAppServiceConnection) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceConnectionHelper {
    private ServiceConnectionHelper() {
    }

    public static final class IntentRequest {
        public final Intent intent;
        public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

        public IntentRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
