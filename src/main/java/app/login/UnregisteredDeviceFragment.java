/*
 * Registers an unregistered device by QR code: onCreate drops the stored organization, employee
 * and expiry keys and loads the scan-line animation, the scanner button goes to
 * ActionClickListener mode 8, and the scanner's result comes back through onActivityResult. There,
 * when the activity's nightModeEnabled flag is set, a parsed scan is merged into Firestore under
 * guard/default/deviceRegisterCode as a DeviceRegisterDTO holding the scanned code and the device
 * serial number, one document per serial. With the flag off, a message is shown instead.
 */
package app.login;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.audit.handlers.ActionClickListener;
import app.audit.tasks.FailureHandler;
import app.common.SuccessHandler;
import app.host.BaseBindingFragment;
import app.prefs.FeatureFlags;
import app.util.AppUtils;
import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.LoginActivity;
import com.bravofen.audit.data.req.DeviceRegisterDTO;
import com.bravofen.audit.databinding.FragmentUnregisteredDeviceBinding;
import com.google.firebase.firestore.SetOptions;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.google.firebase.firestore.FirebaseFirestore;

public class UnregisteredDeviceFragment extends BaseBindingFragment<FragmentUnregisteredDeviceBinding> {

    public Animation scanAnimation;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((LoginActivity) activity).hideLoading();

        // Result of the QR scanner activity
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for results that do not belong to the scanner, and
        // those go to the superclass.
        if (result != null) {
            if (((LoginActivity) activity).nightModeEnabled) {
                DeviceRegisterDTO dto = new DeviceRegisterDTO();
                dto.setCode(result.getContents());
                dto.setDeviceSn(AppUtils.getSerialNumber());

                // The document is keyed by serial number, so a rescan on the same device updates
                // the same document, and merge keeps any stored fields the DTO does not set.
                FirebaseFirestore.getInstance().collection("guard").document("default").collection("deviceRegisterCode").document(dto.getDeviceSn())
                        .set(dto, SetOptions.merge())
                        .addOnSuccessListener(new SuccessHandler(dto, 10))
                        .addOnFailureListener(new FailureHandler(dto, 8));
            } else {
                DialogHelper.showMessageRes(activity, R.string.string_text_not_night_mode);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate() {
        // With organizationId gone, LoginPinFragment.initView hides its forgot-PIN link and
        // resetState shows a warning instead of querying.
        FeatureFlags.remove("organizationId");
        FeatureFlags.remove("employeeId");
        FeatureFlags.preferences.edit().remove("expireDate").apply();

        scanAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_scan_line);
    }

    @Override
    public final void setupListeners() {
        binding.btnQrScanner.setOnClickListener(new ActionClickListener(this, 8));
    }

    @Override
    public final void initView() {
        String serialNumber = AppUtils.getSerialNumber();
        binding.deviceId.setText(serialNumber);
        binding.btnQrScanner.setAnimation(scanAnimation);
    }
}
