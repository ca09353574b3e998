/*
 * Binds the dialog_custom_header layout, a ConstraintLayout with two ImageViews and a TextView, to
 * typed fields. Besides being inflated on its own, it is bound as a nested header:
 * DialogFragmentCloneBinding.bind passes the included incHeader view to bind here. bind finds
 * ivExit, ivTitleIcon and tvTitleName by ID in that order and stops at the first one absent.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCustomHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final TextView tvTitleName;

  private DialogCustomHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivExit,
      @NonNull ImageView ivTitleIcon, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.ivTitleIcon = ivTitleIcon;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the explicit addView attaches when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // When called for a nested include, rootView is the included view itself, so it must be a
      // ConstraintLayout or this cast fails with ClassCastException.
      return new DialogCustomHeaderBinding((ConstraintLayout) rootView, ivExit, ivTitleIcon,
          tvTitleName);
    }
    // The error names the first missing header child; when reached via
    // DialogFragmentCloneBinding.bind, this exception comes from here and not from the outer
    // binding's own check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
