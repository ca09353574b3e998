package com.bravofen.audit.activity;

import android.os.Build;
import android.view.View;

import app.callbacks.BaseActivity;
import app.util.StartupPermissionHelper;

import com.bravofen.audit.databinding.ActivityBootBinding;

/**
 * The launcher. Shows the boot screen, asks for the permissions the app needs one at a time
 * (StartupPermissionHelper), then signs in to Firebase with the stored credentials
 * (continueSignedIn) or opens the e-mail login (startEmailLogin).
 */
public class BootActivity extends BaseActivity<ActivityBootBinding> {

    public BootActivity() {
        super(true);
    }

    /** The permissions the gate asks for: the Bluetooth scan/connect ones only from Android 12 on. */
    public static String[] requiredPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return StartupPermissionHelper.basicPermissions;
        }
        String[] all = new String[StartupPermissionHelper.basicPermissions.length + StartupPermissionHelper.bluetoothPermissions.length];
        System.arraycopy(StartupPermissionHelper.basicPermissions, 0, all, 0, StartupPermissionHelper.basicPermissions.length);
        System.arraycopy(StartupPermissionHelper.bluetoothPermissions, 0, all, StartupPermissionHelper.basicPermissions.length,
                StartupPermissionHelper.bluetoothPermissions.length);
        return all;
    }

    @Override
    public void initViews() {
        binding.pbLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupData() {
        StartupPermissionHelper.checkPermissionsAndSignIn(this, requiredPermissions(), new PermissionCallback(this));
    }

    /** No stored Firebase credentials: the user signs in by e-mail. */
    public void startEmailLogin() {
        binding.pbLogin.setVisibility(View.GONE);
    }

    /** Firebase already has a signed-in user. */
    public void continueSignedIn() {
        binding.pbLogin.setVisibility(View.GONE);
    }

    /** Carries the activity to the gate's result handling. */
    public static final class PermissionCallback {
        public final BootActivity bootActivity;

        public PermissionCallback(BootActivity bootActivity) {
            this.bootActivity = bootActivity;
        }
    }

    /** Carries the activity to the relaunch action (ActionClickListener 10). */
    public static final class LaunchCallback {
        public final BootActivity bootActivity;

        public LaunchCallback(BootActivity bootActivity) {
            this.bootActivity = bootActivity;
        }
    }
}
