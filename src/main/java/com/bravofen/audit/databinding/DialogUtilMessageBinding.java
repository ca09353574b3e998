/*
 * Binds the dialog_util_message layout: a title icon, a title text and a message text on a
 * ConstraintLayout root. inflate builds the tree, and bind resolves iv_title_icon, tv_message and
 * tv_title_name in that order. bind returns a binding only when all three exist, and otherwise
 * throws a NullPointerException with the first missing ID's name.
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

public final class DialogUtilMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleName;

  private DialogUtilMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleIcon, @NonNull TextView tvMessage, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivTitleIcon = ivTitleIcon;
    this.tvMessage = tvMessage;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUtilMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUtilMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-suited layout params;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_util_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUtilMessageBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each check, a layout missing both tv_message and tv_title_name
    // reports tv_message, the earlier lookup.
    missingId: {
      id = R.id.iv_title_icon;
      ImageView ivTitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type fails here
      // with ClassCastException.
      return new DialogUtilMessageBinding((ConstraintLayout) rootView, ivTitleIcon, tvMessage,
          tvTitleName);
    }
    // getResourceName supplies the readable package-qualified ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
