/*
 * Binds the toolbar_top layout: a LinearLayout root, one ImageButton, four ImageViews and one
 * TextView, all held in final fields. The inflate overloads inflate the layout and pass its root
 * to bind, which can also be called on an existing tree. bind checks the six ids in order and
 * builds the binding only once each one resolves, so callers never get a partly filled toolbar
 * binding.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

/** Binding for R.layout.toolbar_top, the top toolbar. */
public final class ToolbarTopBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is a LinearLayout because bind casts the root it receives to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibPasswordToPin;

  @NonNull
  public final ImageView ivConnectionType;

  @NonNull
  public final ImageView ivDataSync;

  @NonNull
  public final ImageView ivTopBarMenu;

  @NonNull
  public final ImageView ivUploadStatus;

  @NonNull
  public final TextView tvHeaderName;

  private ToolbarTopBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibPasswordToPin,
      @NonNull ImageView ivConnectionType, @NonNull ImageView ivDataSync,
      @NonNull ImageView ivTopBarMenu, @NonNull ImageView ivUploadStatus,
      @NonNull TextView tvHeaderName) {
    this.rootView = rootView;
    this.ibPasswordToPin = ibPasswordToPin;
    this.ivConnectionType = ivConnectionType;
    this.ivDataSync = ivDataSync;
    this.ivTopBarMenu = ivTopBarMenu;
    this.ivUploadStatus = ivUploadStatus;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the toolbar is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the toolbar root rather than the parent, and bind
    // must receive that root. The optional addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.toolbar_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTopBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ibPasswordToPin;
      // ibPasswordToPin is cast to ImageButton, while the next four are cast to ImageView. A view
      // of the wrong class under an id throws ClassCastException instead of the missing-view
      // exception.
      ImageButton ibPasswordToPin = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibPasswordToPin == null) {
        break missingId;
      }

      id = R.id.ivConnectionType;
      ImageView ivConnectionType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionType == null) {
        break missingId;
      }

      id = R.id.ivDataSync;
      ImageView ivDataSync = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDataSync == null) {
        break missingId;
      }

      id = R.id.ivTopBarMenu;
      ImageView ivTopBarMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarMenu == null) {
        break missingId;
      }

      id = R.id.ivUploadStatus;
      ImageView ivUploadStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUploadStatus == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextView tvHeaderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      // Four of the arguments are ImageViews, so their order must track the constructor's
      // parameters; transposing two would compile and send the views to the wrong fields.
      return new ToolbarTopBinding((LinearLayout) rootView,
          ibPasswordToPin, ivConnectionType, ivDataSync, ivTopBarMenu, ivUploadStatus,
          tvHeaderName);
    }
    // id holds whichever of the six lookups first came back null, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
