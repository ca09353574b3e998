/*
 * Gives typed access to the views of the activity_station_code_request layout: a ConstraintLayout
 * root with a Button and two TextViews. inflate builds the tree and passes its root to bind. bind
 * resolves btnOk, tvCode and tvRequestTypeTitle by id in that order and throws on the first one it
 * cannot find, so a returned binding has every field set.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

public final class ActivityStationCodeRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * The root view itself, cast in bind; main and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvRequestTypeTitle;

  private ActivityStationCodeRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull ConstraintLayout main, @NonNull TextView tvCode,
      @NonNull TextView tvRequestTypeTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.main = main;
    this.tvCode = tvCode;
    this.tvRequestTypeTitle = tvRequestTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationCodeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationCodeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only shapes layout params, and
    // addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.activity_station_code_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationCodeRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Runs after btnOk is found, so a root that is not a ConstraintLayout throws
      // ClassCastException only when btnOk exists.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvRequestTypeTitle;
      TextView tvRequestTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTypeTitle == null) {
        break missingId;
      }

      return new ActivityStationCodeRequestBinding((ConstraintLayout) rootView, btnOk, main, tvCode,
          tvRequestTypeTitle);
    }
    // getResourceName converts the id left by the break into its resource name for the exception
    // text; if tvCode is missing, that is the tvCode id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
