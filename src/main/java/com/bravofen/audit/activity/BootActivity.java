package com.bravofen.audit.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.callbacks.BaseActivity;
import app.screen.ActionClickListener;
import app.util.DialogHelper;
import app.util.StartupPermissionHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.databinding.ActivityBootBinding;

/**
 * The launcher. Shows the boot screen, asks for the permissions the app needs one at a time
 * (StartupPermissionHelper), then signs in to Firebase with the stored credentials
 * (continueSignedIn) or opens the e-mail login (startEmailLogin). Without a network it offers the
 * WiFi settings (ActionClickListener 9) or a relaunch (ActionClickListener 10).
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
        // the gate's launcher is registered with the boot screen that asks: a new start registers its own
        StartupPermissionHelper.permissionLauncher = null;
    }

    @Override
    public void setupData() {
        if (!nightModeEnabled) {
            binding.pbLogin.setVisibility(View.GONE);
            DialogHelper.showDialog(R.drawable.ic_warning_24dp, this, new ActionClickListener(this, 9),
                    new ActionClickListener(new LaunchCallback(this), 10), getString(R.string.exception_network),
                    getString(R.string.error), true);
            return;
        }
        StartupPermissionHelper.checkPermissionsAndSignIn(this, requiredPermissions(), new PermissionCallback(this));
    }

    /** Back from the WiFi settings (ActionClickListener 9): checks the connection again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3002) {
            android.net.NetworkInfo network = ((android.net.ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            nightModeEnabled = network != null && network.isConnected();
            binding.pbLogin.setVisibility(View.VISIBLE);
            setupData();
        }
    }

    /** No stored Firebase credentials: the user signs in by e-mail. */
    public void startEmailLogin() {
        openLogin();
    }

    /** Signed in to Firebase: the login screen goes on with the remembered account or the device's PIN. */
    public void continueSignedIn() {
        openLogin();
    }

    private void openLogin() {
        binding.pbLogin.setVisibility(View.GONE);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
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
