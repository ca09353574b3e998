/*
 * Binds the fragment_unregistered_device layout: a LinearLayout root holding a TextView and an
 * ImageButton, reached through final fields. The inflate overloads create the tree and hand its
 * root to bind. bind looks up both children and builds the binding only when both exist.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

/** Binding for R.layout.fragment_unregistered_device, the unregistered-device screen. */
public final class FragmentUnregisteredDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final ImageButton btnQrScanner;

  private FragmentUnregisteredDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceId, @NonNull ImageButton btnQrScanner) {
    this.rootView = rootView;
    this.deviceId = deviceId;
    this.btnQrScanner = btnQrScanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnregisteredDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnregisteredDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent shape the root's layout params
    // while returning the root itself. The root is added to the parent afterwards, and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_unregistered_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnregisteredDeviceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.deviceId;
      // deviceId is looked up first, so when both children are absent the error names deviceId.
      TextView deviceId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.btnQrScanner;
      ImageButton btnQrScanner = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnQrScanner == null) {
        break missingId;
      }

      return new FragmentUnregisteredDeviceBinding((LinearLayout) rootView, deviceId, btnQrScanner);
    }
    // This is reached only through a break. id then holds the lookup that failed, and it is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
