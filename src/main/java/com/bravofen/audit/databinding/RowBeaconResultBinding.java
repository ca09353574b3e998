/*
 * Binds the row_beacon_result layout, a ConstraintLayout row with two image views and a text view
 * for a code. inflate builds the tree, and bind resolves each child by id in order. bind returns a
 * complete binding or throws a NullPointerException that names the first id it could not find.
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

public final class RowBeaconResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvCode;

  /**
   * Typed ImageView despite the tv prefix; bind casts tv_icon to ImageView, so the layout element
   * must be an ImageView or subclass.
   */
  @NonNull
  public final ImageView tvIcon;

  private RowBeaconResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCopy,
      @NonNull TextView tvCode, @NonNull ImageView tvIcon) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.tvCode = tvCode;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBeaconResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBeaconResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that it, not parent, is returned. Attaching happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_beacon_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBeaconResultBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      ImageView tvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a layout with a different root class fails here
      // with ClassCastException.
      return new RowBeaconResultBinding((ConstraintLayout) rootView, ivCopy, tvCode, tvIcon);
    }
    // getResourceName returns the package:type/entry form, so a missing iv_copy yields a message
    // ending in id/iv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
