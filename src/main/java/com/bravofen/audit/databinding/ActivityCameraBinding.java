/*
 * Exposes the activity_camera layout's CameraView, capture ImageButton, recording ImageView and
 * countdown TextView as final fields under a ConstraintLayout root. inflate builds the tree and
 * calls bind. bind checks the four children in order and throws naming the first absent id, so a
 * returned binding has every field non-null. main and getRoot() are the same root view.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;
import com.otaliastudios.cameraview.CameraView;

import androidx.viewbinding.ViewBindings;

/** @noinspection unused*/
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageButton ivCapture;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvCountdownTimer;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull CameraView camera,
      @NonNull ImageButton ivCapture, @NonNull ImageView ivRecording,
      @NonNull ConstraintLayout main, @NonNull TextView tvCountdownTimer) {
    this.rootView = rootView;
    this.camera = camera;
    this.ivCapture = ivCapture;
    this.ivRecording = ivRecording;
    this.main = main;
    this.tvCountdownTimer = tvCountdownTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching after inflation keeps bind independent of
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the throw below with its id.
    int id;
    missingId: {
      id = R.id.camera;
      // The view with this id must be a CameraView. Any other type throws ClassCastException, not
      // the missing-view exception.
      CameraView camera = (CameraView) ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageButton ivCapture = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_recording;
      ImageView ivRecording = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so this step cannot fail and leaves id unchanged
      // from the previous lookup.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_countdown_timer;
      TextView tvCountdownTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTimer == null) {
        break missingId;
      }

      return new ActivityCameraBinding((ConstraintLayout) rootView, camera, ivCapture, ivRecording,
          main, tvCountdownTimer);
    }
    // For example, if camera, iv_capture and iv_recording are found but tv_countdown_timer is not,
    // id still holds R.id.tv_countdown_timer and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
