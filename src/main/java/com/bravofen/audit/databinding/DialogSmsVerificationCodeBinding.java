/*
 * Binds the dialog_sms_verification_code layout, which is a PinView for the code plus a message
 * text view. bind checks both views in order, pv_verification_code then tv_message, and only then
 * builds the binding around the ConstraintLayout root. inflate is the usual entry point, creating
 * the tree before calling bind.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;
import com.gne.www.lib.PinView;

import androidx.viewbinding.ViewBindings;

public final class DialogSmsVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinView pvVerificationCode;

  @NonNull
  public final TextView tvMessage;

  private DialogSmsVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinView pvVerificationCode, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.pvVerificationCode = pvVerificationCode;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; if attachToParent is true, the root is added
    // explicitly, so parent must not be null.
    View root = inflater.inflate(R.layout.dialog_sms_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, the exception names pv_verification_code, because the search stops
    // at the first gap and id still holds that value.
    missingId: {
      id = R.id.pv_verification_code;
      PinView pvVerificationCode = (PinView) ViewBindings.findChildViewById(rootView, id);
      if (pvVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new DialogSmsVerificationCodeBinding((ConstraintLayout) rootView, pvVerificationCode,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
