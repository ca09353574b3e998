// Stand-in for Firebase Messaging internals that the merged class app.lottie.MultiTask names; not app logic.
// Starts the app's messaging service for queued message intents.
package e7;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;
import java.util.Queue;

public class C_2 {
    private static C_2 instance;

    /** The resolved messaging service class name, once known. */
    public String a;
    public Boolean wakeLockPermission;
    /** Message intents waiting for the service to take them. */
    public final Queue<Intent> d = new ArrayDeque<>();

    public static synchronized C_2 a() {
        if (instance == null) {
            instance = new C_2();
        }
        return instance;
    }

    /** Whether the app holds the wake lock permission; checked once. */
    public boolean c(Context context) {
        if (wakeLockPermission == null) {
            wakeLockPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK")
                    == PackageManager.PERMISSION_GRANTED;
        }
        return wakeLockPermission;
    }
}
