/*
 * Binds the dialog_nfc_result layout. inflate creates the tree and passes its root to bind, which
 * resolves five required child views by ID in a fixed order. bind returns a binding holding those
 * views and the ConstraintLayout root. The first ID not found ends the search and is reported by
 * name in a NullPointerException, so a partly filled binding is never returned.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class DialogNfcResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopyExit;

  @NonNull
  public final TextView tvNfcScanAgain;

  private DialogNfcResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivExit, @NonNull TextView tvCode, @NonNull TextView tvCopyExit,
      @NonNull TextView tvNfcScanAgain) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivExit = ivExit;
    this.tvCode = tvCode;
    this.tvCopyExit = tvCopyExit;
    this.tvNfcScanAgain = tvNfcScanAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNfcResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-suited layout params; if
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_nfc_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcResultBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the absent view. When all five
    // views exist, control reaches the return and never the throw.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_copy_exit;
      TextView tvCopyExit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyExit == null) {
        break missingId;
      }

      id = R.id.tv_nfc_scan_again;
      TextView tvNfcScanAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNfcScanAgain == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before the
      // binding exists.
      return new DialogNfcResultBinding((ConstraintLayout) rootView, imageView, ivExit, tvCode,
          tvCopyExit, tvNfcScanAgain);
    }
    // The resource name gives the exception a readable ID such as the package-qualified name of
    // iv_exit instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
