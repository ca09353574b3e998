/*
 * Binds the row_custom_permission layout, a LinearLayout root holding a SwitchCompat and a title
 * TextView. Inflation and binding follow one path: inflate builds the view tree and bind looks up
 * both children by id. bind returns a binding when both exist and throws an exception naming the
 * first missing one otherwise.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

public final class RowCustomPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat swEnable;

  @NonNull
  public final TextView txtTitle;

  private RowCustomPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat swEnable, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.swEnable = swEnable;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens in addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_custom_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomPermissionBinding bind(@NonNull View rootView) {
    int id;
    // swEnable is checked before txtTitle. If both are missing, the error names swEnable.
    missingId: {
      id = R.id.swEnable;
      SwitchCompat swEnable = ViewBindings.findChildViewById(rootView, id);
      if (swEnable == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new RowCustomPermissionBinding((LinearLayout) rootView, swEnable, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
