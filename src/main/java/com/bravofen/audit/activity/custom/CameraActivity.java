/*
 * Full-screen camera screen that captures one picture or one video and hands the result to a
 * statically held listener. The static captureMode, outputFile and resultListener are read here,
 * so they must hold values before the screen starts. setupListeners configures the camera and
 * capture button for the mode, and in video mode CameraCallbacks starts a timed snapshot as soon
 * as the camera opens. A picture result is always forwarded and finishes the screen. A video
 * result is forwarded only while allowFinish is true, and back presses and pauses without a
 * delivered result clear that flag.
 */
package com.bravofen.audit.activity.custom;

import app.callbacks.BackInvokeCallback;
import app.callbacks.BaseActivity;

import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.window.OnBackInvokedDispatcher;

import capture.CaptureClickListener;

import com.bravofen.audit.R;
import com.bravofen.audit.databinding.ActivityCameraBinding;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;

import constants.AppConstants;

import java.io.File;

import app.camera.CameraListenerAdapter;

public class CameraActivity extends BaseActivity<ActivityCameraBinding> {

    public Animation blinkAnimation;
    public CountDownTimer countDownTimer;
    /**
     * Static fields are shared by every instance and outlive the activity, so the values seen here
     * are whichever were assigned last.
     */
    public static Mode captureMode;
    public static CameraListenerAdapter resultListener;
    public static File outputFile;
    public boolean recording;
    /**
     * Set once a result has been forwarded; onPause uses it to tell a pause after delivery apart
     * from leaving in the middle of a capture.
     */
    public boolean resultDelivered;
    /**
     * Gate for delivering video results; this class only ever sets it to false.
     */
    public boolean allowFinish;

    public CameraActivity() {
        super(true);
    }

    @Override
    public final void initViews() {
        // Binding the camera to this activity's lifecycle lets the camera view open and close
        // along with the screen.
        binding.camera.setLifecycleOwner(this);
        CameraView camera = binding.camera;
        CameraCallbacks callbacks = new CameraCallbacks();
        camera.addCameraListener(callbacks);
    }

    public interface CaptureResultListener {
        public void onPictureResult(PictureResult image);
        public void onVideoResult(VideoResult video);
    }

    public final class CameraCallbacks extends CameraListener {
        @Override
        public final void onCameraOpened(CameraOptions options) {
            if (captureMode == Mode.VIDEO) {
                CameraView camera = binding.camera;
                File file = outputFile;
                // Recording length in milliseconds; for example, a videoMaxTimeSeconds of 30 gives
                // 30000, after which the snapshot stops by itself.
                int durationMillis = AppConstants.videoMaxTimeSeconds * 1000;
                camera.takeVideoSnapshot(file, durationMillis);
            }
        }

        @Override
        public final void onPictureTaken(PictureResult result) {
            // A null listener is skipped, but the screen still marks the result delivered and
            // finishes.
            if (resultListener != null)
                resultListener.onPictureTaken(result);

            resultDelivered = true;
            CameraActivity.this.finish();
        }

        @Override
        public final void onVideoTaken(VideoResult result) {
            // While allowFinish is false the finished video is dropped and the screen stays open.
            if (allowFinish) {
                if (resultListener != null)
                    resultListener.onVideoTaken(result);

                resultDelivered = true;
                CameraActivity.this.finish();
            }
        }
    }

    public final void handleBack() {
        // Clearing allowFinish first means a recording that completes during the back navigation
        // is not delivered.
        allowFinish = false;
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        handleBack();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Cancel the timer when activity is destroyed
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (binding.ivRecording.getAnimation() != null) {
            binding.ivRecording.clearAnimation();
        }
    }

    @Override
    public final void onPause() {
        // Leaving before any result arrives disables later video delivery; once a result has gone
        // out, a pause during finishing changes nothing.
        if (!resultDelivered) {
            allowFinish = false;
        }
        super.onPause();
    }

    @Override
    public final void setupWindow() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        );

        // The log level is set globally on the camera library, not just for this screen.
        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE);

        blinkAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(),
                R.anim.camera_shutter_blink
        );

        // Reset on every window setup, so a recreated activity starts with no result delivered.
        resultDelivered = false;
    }

    @Override
    public final void setupListeners() {
        // The predictive back callback exists only on API 33 and newer; older versions reach the
        // onBackPressed override instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new BackInvokeCallback(this, 3));
        }

        binding.tvCountdownTimer.setVisibility(View.GONE);
        binding.ivRecording.setVisibility(View.GONE);

        // Only PICTURE selects photo mode. Any other value, null included, sets up video mode,
        // with the countdown showing the full duration.
        if (captureMode == Mode.PICTURE) {
            binding.camera.setMode(Mode.PICTURE);
            binding.ivCapture.setImageResource(2131231004);

            binding.ivCapture.setOnClickListener(new CaptureClickListener(this, 0));
        } else {
            binding.camera.setMode(Mode.VIDEO);
            binding.ivCapture.setImageResource(2131231006);

            binding.ivCapture.setOnClickListener(new CaptureClickListener(this, 1));

            binding.tvCountdownTimer.setVisibility(View.VISIBLE);
            binding.ivRecording.setVisibility(View.VISIBLE);
            binding.tvCountdownTimer.setText(String.valueOf(AppConstants.videoMaxTimeSeconds));
        }
    }
}
