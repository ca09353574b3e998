package capture;

import android.os.CountDownTimer;
import android.view.View;

import com.bravofen.audit.activity.custom.CameraActivity;
import com.bravofen.audit.databinding.ActivityCameraBinding;
import com.otaliastudios.cameraview.CameraView;

import constants.AppConstants;

/**
 * The capture button of CameraActivity: kind 0 takes the picture, kind 1 starts a video with its
 * countdown and, tapped again, ends it so the clip is handed over.
 */
public final class CaptureClickListener implements View.OnClickListener {
    public final CameraActivity host;
    public final int kind;

    public CaptureClickListener(CameraActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityCameraBinding binding = host.binding;
        CameraView camera = binding.camera;
        if (kind == 0) {
            camera.startAnimation(host.blinkAnimation);
            camera.takePicture();
            return;
        }
        if (!host.recording) {
            host.recording = true;
            host.allowFinish = true;
            int durationMillis = AppConstants.videoMaxTimeSeconds * 1000;
            // The camera may already be recording since it opened; otherwise start now.
            if (!camera.isTakingVideo()) {
                camera.takeVideoSnapshot(CameraActivity.outputFile, durationMillis);
            }
            binding.ivRecording.startAnimation(host.blinkAnimation);
            host.countDownTimer = new CountDownTimer(durationMillis, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.tvCountdownTimer.setText(String.valueOf(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    binding.tvCountdownTimer.setText("0");
                }
            }.start();
        } else {
            host.recording = false;
            host.countDownTimer.cancel();
            binding.ivRecording.clearAnimation();
            camera.stopVideo();
        }
    }
}
