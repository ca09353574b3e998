/*
 * Gives typed access to the views of the activity_qr_code_scanner layout: a LinearLayout root that
 * contains a CodeScannerView. inflate builds the tree and passes its root to bind, which checks
 * for the scanner view by id before creating the binding.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.bravofen.audit.R;

public final class ActivityQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  /**
   * Looked up with R.id.qr_code_scanner; bind throws if no view under the root has that id.
   */
  @NonNull
  public final CodeScannerView qrCodeScanner;

  private ActivityQrCodeScannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull CodeScannerView qrCodeScanner) {
    this.rootView = rootView;
    this.main = main;
    this.qrCodeScanner = qrCodeScanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // main is the root cast to LinearLayout, taken before the scanner lookup, so a root of any
      // other type fails with ClassCastException even if the scanner is present.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.qr_code_scanner;
      CodeScannerView qrCodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeScanner == null) {
        break missingId;
      }

      return new ActivityQrCodeScannerBinding((LinearLayout) rootView, main, qrCodeScanner);
    }
    // Only reachable through the single break above, so id here is always R.id.qr_code_scanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
