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
    public static final String[] bluetoothPermissions = {
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
    };

    /**
     * Registered once, on the first call that finds a missing permission, and reused by later
     * calls.
     */
    public static d.g_2 permissionLauncher = null;

    /**
     * A null array counts as all granted. When everything is granted, this goes straight to
     * sign-in. Otherwise only the first missing permission is requested per call.
     */
    public static void checkPermissionsAndSignIn(BootActivity bootActivity, String[] permissions, BootActivity.PermissionCallback callback) {
        String firstDenied = null;
        if (permissions != null) {
            for (String permission : permissions) {
                if (E.a_2.checkSelfPermission(bootActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    firstDenied = permission;
                    break;
                }
            }
        }
        if (firstDenied == null) {
            BootActivity activity = callback.bootActivity;
            // No stored email opens email login. A non-null FirebaseAuth f continues signed in.
            // Otherwise it signs in with the stored email and password.
            if (FeatureFlags.getCredential("FB_EMAIL") == null) {
                activity.startEmailLogin();
            } else if (FirebaseAuth.getInstance().f != null) {
                activity.continueSignedIn();
            } else {
                // Signs in with the stored credentials
                FirebaseAuth auth = FirebaseAuth.getInstance();
                String email = FeatureFlags.getCredential("FB_EMAIL");
                String password = FeatureFlags.getCredential("FB_PASSWORD");
                com.google.android.gms.common.internal.p_2.f(email);
                com.google.android.gms.common.internal.p_2.f(password);
                String authScope = auth.i;
                new com.google.firebase.auth.e_2(auth, email, false, null, password, authScope).a(auth, authScope, auth.l)
                        .addOnCompleteListener(activity, new SignInCompleteListener(activity, 0));
            }
            return;
        }

        if (permissionLauncher == null) {
            permissionLauncher = (d.g_2) bootActivity.m(
                    new PinCallback(bootActivity, permissions, callback, 1),
                    new e.c_2()
            );
        }

        // This scan matches the one above, so the permission requested is the same one found
        // first.
        String firstToRequest = null;
        if (permissions != null) {
            for (String permission : permissions) {
                if (E.a_2.checkSelfPermission(bootActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    firstToRequest = permission;
                    break;
                }
            }
        }
        permissionLauncher.a(firstToRequest);
    }
}
