/*
 * Wraps the activity_wi_fi_scanner layout, whose LinearLayout root is the only view this binding
 * exposes. inflate builds the tree and passes its root to bind, which performs no child lookups
 * and so cannot fail on a missing id.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravofen.audit.R;

public final class ActivityWiFiScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  private ActivityWiFiScannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWiFiScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWiFiScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wi_fi_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWiFiScannerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, which accept null, and produce a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout or this cast throws ClassCastException; main and getRoot
    // then return the same object.
    LinearLayout main = (LinearLayout) rootView;

    return new ActivityWiFiScannerBinding((LinearLayout) rootView, main);
  }
}
