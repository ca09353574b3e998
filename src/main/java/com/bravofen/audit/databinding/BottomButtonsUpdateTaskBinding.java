/*
 * Wraps the root LinearLayout of bottom_buttons_update_task and keeps no child references. inflate
 * builds the view and hands it to bind, which only null-checks and casts the root.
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

/** Binding for R.layout.bottom_buttons_update_task, the task update buttons. */
public final class BottomButtonsUpdateTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomButtonsUpdateTaskBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomButtonsUpdateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomButtonsUpdateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_buttons_update_task, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomButtonsUpdateTaskBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, so this check is what stops a null root. Casting
    // null would succeed and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BottomButtonsUpdateTaskBinding((LinearLayout) rootView);
  }
}
