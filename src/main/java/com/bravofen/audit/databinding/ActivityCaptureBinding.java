/*
 * Binds the activity_capture layout, whose only looked-up child is a DecoratedBarcodeView from the
 * journeyapps scanner library. bind first casts the root to ConstraintLayout for main, then finds
 * the scanner. A missing scanner makes bind throw with that id's resource name.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.viewbinding.ViewBindings;

/** @noinspection unused*/
public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.main = main;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and only then added, so bind always gets the same tree. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods here, this cast runs before the labelled block. A root that is
    // not a ConstraintLayout therefore fails with ClassCastException before any id is checked.
    ConstraintLayout main = (ConstraintLayout) rootView;

    // A missing required child breaks out to the throw below with its id.
    int id;
    missingId: {
      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner =
          (DecoratedBarcodeView) ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // rootView and main are the same object, passed in twice.
      return new ActivityCaptureBinding((ConstraintLayout) rootView, main, zxingBarcodeScanner);
    }
    // With a single lookup, id can only be R.id.zxing_barcode_scanner at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
