/*
 * Binds the progress layout, a ConstraintLayout holding a FrameLayout, a LinearLayout and a title
 * TextView. Callers get an instance from either inflate overload, both of which end in bind. bind
 * finds the three children in order and builds the binding, or throws a NullPointerException
 * naming the first one absent.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLottie;

  @NonNull
  public final LinearLayout linProgress;

  @NonNull
  public final TextView tvProgressTitle;

  private ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flLottie,
      @NonNull LinearLayout linProgress, @NonNull TextView tvProgressTitle) {
    this.rootView = rootView;
    this.flLottie = flLottie;
    this.linProgress = linProgress;
    this.tvProgressTitle = tvProgressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the ConstraintLayout root as the returned view, so bind can cast it.
    // parent is still used for layout params, and is required when attachToParent is true.
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id for the error message.
    int id;
    // With fl_lottie present but lin_progress absent, the first null check passes and the second
    // breaks out with id set to lin_progress, so the message ends in id/lin_progress.
    missingId: {
      id = R.id.fl_lottie;
      FrameLayout flLottie = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLottie == null) {
        break missingId;
      }

      id = R.id.lin_progress;
      LinearLayout linProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      TextView tvProgressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException for any other root type.
      return new ProgressBinding((ConstraintLayout) rootView, flLottie, linProgress,
          tvProgressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
