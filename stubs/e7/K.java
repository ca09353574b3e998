// Stand-in for Firebase Messaging internals that the merged class app.lottie.MultiTask names; not app logic.
// Starts a service for an intent while holding a wake lock.
package e7;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class K {
    private static final long WAKE_LOCK_TIMEOUT_MILLIS = 60000L;
    private static PowerManager.WakeLock wakeLock;

    public static synchronized ComponentName d(Context context, Intent intent) {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
            wakeLock.setReferenceCounted(true);
        }
        ComponentName started = context.startService(intent);
        if (started != null) {
            wakeLock.acquire(WAKE_LOCK_TIMEOUT_MILLIS);
        }
        return started;
    }
}
