/*
 * Takes the boot screen through permissions and sign-in. checkPermissionsAndSignIn looks for the
 * first ungranted permission in the given list. If none is missing, it routes to email login, to
 * the signed-in path, or to a Firebase sign-in with stored credentials. Otherwise it registers a
 * launcher whose result goes to PinCallback, which receives the same list and callback, and
 * requests only that first missing permission.
 */
package app.util;

import android.Manifest;
import android.content.pm.PackageManager;

import app.audit.tasks.PinCallback;
import app.callbacks.SignInCompleteListener;
import app.prefs.FeatureFlags;

import com.bravofen.audit.activity.BootActivity;
import com.google.firebase.auth.FirebaseAuth;

public final class StartupPermissionHelper {
    public static final String[] basicPermissions = {
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
    };
    /**
     * BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions from API 31 on.
     */
    public static final String[] bluetoothPermissions = {
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
    };

    /**
     * Registered with the current activity's result registry on each call that finds a missing
     * permission, so it always belongs to the live activity.
     */
    public static androidx.activity.result.ActivityResultLauncher<String> permissionLauncher = null;

    public static void checkPermissionsAndSignIn(BootActivity bootActivity, String[] permissions, BootActivity.PermissionCallback callback) {
        String firstDenied = null;
        // A null list counts as all granted and goes straight to sign-in.
        if (permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(bootActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    firstDenied = permission;
                    break;
                }
            }
        }
        if (firstDenied == null) {
            // The sign-in step uses the activity held by the callback, not the bootActivity
            // argument.
            BootActivity activity = callback.bootActivity;
            // No stored email opens email login. A signed-in FirebaseAuth user continues signed in.
            // Otherwise it signs in with the stored email and password.
            if (FeatureFlags.getCredential("FB_EMAIL") == null) {
                activity.startEmailLogin();
            } else if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                activity.continueSignedIn();
            } else {
                // Signs in with the stored credentials
                FirebaseAuth auth = FirebaseAuth.getInstance();
                String email = FeatureFlags.getCredential("FB_EMAIL");
                String password = FeatureFlags.getCredential("FB_PASSWORD");
                // Both stored credentials must be non-empty; checkNotEmpty throws otherwise,
                // before any sign-in starts.
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(email);
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(password);
                // Because the listener is tied to the activity, the result is dropped if the
                // activity stops first. SignInCompleteListener mode 0 handles the outcome.
                auth.signInWithEmailAndPassword(email, password)
                        .addOnCompleteListener(activity, new SignInCompleteListener(activity, 0));
            }
            return;
        }

        // The launcher is registered on the registry without a lifecycle owner and kept in the
        // static field. Its result goes to PinCallback mode 1 with the same list and callback.
        permissionLauncher = bootActivity.getActivityResultRegistry().register(
                "startup_permission_request",
                new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                new PinCallback(bootActivity, permissions, callback, 1)
        );

        // Repeats the search above, which finds the same first ungranted permission unless grants
        // changed in between.
        String firstToRequest = null;
        if (permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(bootActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    firstToRequest = permission;
                    break;
                }
            }
        }
        permissionLauncher.launch(firstToRequest);
    }
}
