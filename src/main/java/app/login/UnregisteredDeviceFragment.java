package app.login;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.audit.handlers.ActionClickListener;
import app.audit.tasks.FailureHandler;
import app.handlers.SuccessHandler;
import app.host.BaseBindingFragment;
import app.prefs.FeatureFlags;
import app.util.AppUtils;
import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.LoginActivity;
import com.bravofen.audit.data.req.DeviceRegisterDTO;
import com.bravofen.audit.databinding.FragmentUnregisteredDeviceBinding;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.FirebaseFirestore;

public class UnregisteredDeviceFragment extends BaseBindingFragment<FragmentUnregisteredDeviceBinding> {

    public Animation scanAnimation;

    @Override
    public final void B(int requestCode, int resultCode, Intent data) {
        LoginActivity.class.cast(activity).hideLoading();

        z2.c_2 result = null;
        // Result of the QR scanner activity
        if (requestCode == 49374) {
            if (resultCode == -1) {
                String contents = data.getStringExtra("SCAN_RESULT");
                String formatName = data.getStringExtra("SCAN_RESULT_FORMAT");
                byte[] rawBytes = data.getByteArrayExtra("SCAN_RESULT_BYTES");
                int orientationExtra = data.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE);
                Integer orientation = orientationExtra == Integer.MIN_VALUE ? null : Integer.valueOf(orientationExtra);
                String errorCorrectionLevel = data.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL");
                String imagePath = data.getStringExtra("SCAN_RESULT_IMAGE_PATH");
                result = new z2.c_2(contents, formatName, rawBytes, orientation, errorCorrectionLevel, imagePath, data,
                        1);
            } else {
                result = new z2.c_2(null, null, null, null, null, null, data, 1);
            }
        }

        if (result != null) {
            if (LoginActivity.class.cast(activity).nightModeEnabled) {
                DeviceRegisterDTO dto = new DeviceRegisterDTO();
                dto.setCode((String) result.b);
                dto.setDeviceSn(AppUtils.getSerialNumber());

                FirebaseFirestore.getInstance().collection("guard").document("default").collection("deviceRegisterCode").document(dto.getDeviceSn())
                        .set(dto, SetOptions.merge())
                        .addOnSuccessListener(new SuccessHandler(dto, 10))
                        .addOnFailureListener(new FailureHandler(dto, 8));
            } else {
                DialogHelper.showMessageRes(activity, R.string.string_text_not_night_mode);
            }
        } else {
            super.B(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate() {
        FeatureFlags.remove("organizationId");
        FeatureFlags.remove("employeeId");
        FeatureFlags.preferences.edit().remove("expireDate").apply();

        scanAnimation = AnimationUtils.loadAnimation(t(), R.anim.anim_scan_line);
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
