/*
 * Wraps the activity_notification_task layout. No children are bound, so the instance holds just
 * its ConstraintLayout root, and both inflate overloads end in bind.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;

public final class ActivityNotificationTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityNotificationTaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_task, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root is added before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationTaskBinding bind(@NonNull View rootView) {
    // Guards against a null root despite the @NonNull annotation, which is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the only check on the layout: the cast throws ClassCastException if the root is not
    // a ConstraintLayout.
    return new ActivityNotificationTaskBinding((ConstraintLayout) rootView);
  }
}
