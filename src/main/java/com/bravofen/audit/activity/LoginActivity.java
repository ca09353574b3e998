package com.bravofen.audit.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.audit.callbacks.DialogButtonColorizer;
import app.audit.handlers.ActionClickListener;
import app.callbacks.BaseActivity;
import app.firebase.AppServices;
import app.firebase.listeners.SnapshotListener;
import app.login.ExpireDateFragment;
import app.login.LoginFragment;
import app.login.LoginPinFragment;
import app.login.UnregisteredDeviceFragment;
import app.util.AppUtils;

import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Device;
import com.bravofen.audit.databinding.ActivityLoginBinding;
import com.bravofen.audit.databinding.DialogAppInfoBinding;
import com.google.firebase.firestore.ListenerRegistration;

/**
 * Hosts the login screens: the e-mail and password login first; the toolbar button switches to
 * the device path, which shows the PIN login, the licence-expired screen or the unregistered
 * device screen by the device document of this device's serial number.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /** The login mode the screens were opened in: 0 e-mail and password. */
    public static int LOGIN_MODE = 0;

    /** True while the e-mail login shows; the toolbar button then goes to the device path. */
    public boolean isFirstLoad = true;

    private ListenerRegistration deviceRegistration;

    public LoginActivity() {
        super(true);
    }

    @Override
    public void initViews() {
        progressLL = binding.progress.linProgress;
        progressTxt = binding.progress.tvProgressTitle;
        lottieProgress = binding.progress.flLottie;
        hideLoading();
        binding.pbLogin.setVisibility(View.GONE);
        replaceFragment(new LoginFragment());
    }

    @Override
    public void setupListeners() {
        binding.includeTopToolbar.ibPasswordToPin.setOnClickListener(new ActionClickListener(this, 3));
        String serialNumber = AppUtils.getSerialNumber();
        deviceRegistration = AppServices.accountDocument().collection("device").document(serialNumber)
                .addSnapshotListener(new SnapshotListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        if (deviceRegistration != null) {
            deviceRegistration.remove();
        }
        super.onDestroy();
    }

    /** Picks the device screen from the cached device: unregistered without an organisation. */
    public void navigateFromDevice() {
        Device device = AppConfig.instance.device;
        if (device == null || device.getOrganizationId() == null) {
            showDeviceScreen(new UnregisteredDeviceFragment());
        } else {
            navigateByExpireDate(device);
        }
    }

    /** A registered device logs in by PIN until its licence expires. */
    public void navigateByExpireDate(Device device) {
        if (device.getExpireDate() <= System.currentTimeMillis()) {
            showDeviceScreen(new ExpireDateFragment());
        } else {
            showDeviceScreen(new LoginPinFragment());
        }
    }

    private void showDeviceScreen(Fragment fragment) {
        if (currentFragment() instanceof LoginFragment) {
            replaceFragmentWithBackStack(fragment);
        } else {
            replaceFragment(fragment);
        }
    }

    /** The app's version and this device's serial number. */
    public void showAppInfoDialog() {
        DialogAppInfoBinding info = DialogAppInfoBinding.inflate(LayoutInflater.from(this));
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            version = "";
        }
        info.tvInfoText.setText(getString(R.string.app_info_text, version, AppUtils.getSerialNumber()));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setView(info.getRoot())
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnShowListener(new DialogButtonColorizer(dialog, this));
        dialog.show();
    }
}
