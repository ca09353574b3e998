/*
 * Turns the dialog_beacon_result layout into a typed binding: a LinearLayout root with a ListView
 * and three TextViews, reachable as public final fields. Both inflate overloads funnel into bind,
 * which looks each child up once by ID, so all four fields are non-null in any instance returned.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBeaconResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvBeacons;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvNfcScanAgain;

  @NonNull
  public final TextView tvNoData;

  private DialogBeaconResultBinding(@NonNull LinearLayout rootView, @NonNull ListView lvBeacons,
      @NonNull TextView tvExit, @NonNull TextView tvNfcScanAgain, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.lvBeacons = lvBeacons;
    this.tvExit = tvExit;
    this.tvNfcScanAgain = tvNfcScanAgain;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeaconResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeaconResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent; attaching is then done by addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_beacon_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeaconResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.lvBeacons;
      ListView lvBeacons = ViewBindings.findChildViewById(rootView, id);
      if (lvBeacons == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvNfcScanAgain;
      TextView tvNfcScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcScanAgain == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The unchecked cast assumes the bound view is the LinearLayout at the layout's top; any
      // other root type throws ClassCastException instead of the missing-view error.
      return new DialogBeaconResultBinding((LinearLayout) rootView, lvBeacons, tvExit,
          tvNfcScanAgain, tvNoData);
    }
    // Lookups stop at the first null, so with lvBeacons and tvExit both absent only lvBeacons is
    // named; the rest are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
