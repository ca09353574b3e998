package com.bravofen.audit.activity.custom;

import app.callbacks.BackInvokeCallback;
import app.callbacks.BaseActivity;

import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import capture.CaptureClickListener;

import com.bravofen.audit.R;
import com.bravofen.audit.databinding.ActivityCameraBinding;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;

import constants.AppConstants;

import java.io.File;

import listeners.CameraListenerAdapter;

import m8.h;

import n8.k_2;

import v8.d_2;

/**
 * Capture screen for one picture or one video, chosen by captureMode; the result goes to
 * resultListener and the screen closes.
 */
public class CameraActivity extends BaseActivity<ActivityCameraBinding> {

    public Animation blinkAnimation;
    public CountDownTimer countDownTimer;
    /**
     * Static fields are set by the caller before launch and keep their values for later launches.
     */
    public static Mode captureMode;
    public static CameraListenerAdapter resultListener;
    public static File outputFile;
    public boolean recording;
    /**
     * resultDelivered records that a result was handed over; allowFinish decides whether a
     * finished video is still reported.
     */
    public boolean resultDelivered;
    public boolean allowFinish;

    public CameraActivity() {
        super(true);
    }

    @Override
    public final void initViews() {
        binding.camera.setLifecycleOwner(this);
        CameraView camera = binding.camera;
        CameraCallbacks callbacks = new CameraCallbacks();
        camera.y.add(callbacks);
    }

    public interface CaptureResultListener {
        public void onPictureResult(PictureResult image);
        public void onVideoResult(VideoResult video);
    }

    public final class CameraCallbacks extends m8.b_2 {
        @Override
        public final void a(m8.a_2 options) {
            // In video mode recording starts as soon as the camera opens, with no tap needed.
            if (captureMode == Mode.VIDEO) {
                CameraView camera = binding.camera;
                File file = outputFile;
                // Seconds to milliseconds, e.g. a duration of 15 gives 15000.
                int durationMillis = AppConstants.VIDEO_DURATION * 1000;
                // Restore the previous maximum duration once the snapshot is done
                int videoMaxDuration = camera.getVideoMaxDuration();
                h restoreListener = new h(camera, videoMaxDuration, 1);
                camera.y.add(restoreListener);
                // The old limit is read before this overwrite, so the restore listener gets the
                // earlier value.
                camera.setVideoMaxDuration(durationMillis);
                VideoResult.Stub stub = new VideoResult.Stub();
                k_2 engine = camera.u;
                d_2 state = d_2.BIND;
                n8.j_2 task = new n8.j_2(stub, file, engine);
                engine.d.e("take video snapshot", state, task);
                camera.p.post(new m8.g_2(camera, 1));
            }
        }

        @Override
        public final void b(PictureResult result) {
            if (resultListener != null)
                resultListener.onPictureResult(result);

            resultDelivered = true;
            CameraActivity.this.finish();
        }

        @Override
        public final void c(VideoResult result) {
            // A video finishing after back or an early pause is dropped and does not close the
            // screen.
            if (allowFinish) {
                if (resultListener != null)
                    resultListener.onVideoResult(result);

                resultDelivered = true;
                CameraActivity.this.finish();
            }
        }
    }

    public final void exitCamera() {
        // Cleared before leaving so a video that completes during exit is not reported.
        allowFinish = false;
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        exitCamera();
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
        // Pausing before a result cancels a pending video; after delivery the flag is left alone.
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

        m8.c_2.b = 0;

        blinkAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(),
                R.anim.camera_shutter_blink
        );

        // Reset on each setup so a new launch starts without a delivered result.
        resultDelivered = false;
    }

    @Override
    public final void setupListeners() {
        // From API 33 back gestures go through the dispatcher, so the callback is registered there
        // too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            N2.b_2.q(getOnBackInvokedDispatcher(), new BackInvokeCallback(this, 3));
        }

        binding.tvCountdownTimer.setVisibility(View.GONE);
        binding.ivRecording.setVisibility(View.GONE);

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
            // The countdown starts at the full video length in seconds.
            binding.tvCountdownTimer.setText(String.valueOf(AppConstants.VIDEO_DURATION));
        }
    }
}
