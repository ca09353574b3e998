/*
 * Binds the navigation_drawer_header layout: a LinearLayout root holding a divider view, a profile
 * image view, and text views for an employee's name, email address and phone number. The inflate
 * overloads build the view tree and pass it to bind. bind fetches the five children in a fixed
 * order and builds the binding only when all are present. NavigationViewLeftBinding also calls
 * this bind on its included header view, so the same rules apply there.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class NavigationDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View and looked up without a cast, so the layout may use any view class
   * for this element.
   */
  @NonNull
  public final View headerLine;

  @NonNull
  public final SimpleDraweeView sdProfile;

  @NonNull
  public final TextView tvEmployeeEmailAddress;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvEmployeePhoneNumber;

  private NavigationDrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull View headerLine,
      @NonNull SimpleDraweeView sdProfile, @NonNull TextView tvEmployeeEmailAddress,
      @NonNull TextView tvEmployeeName, @NonNull TextView tvEmployeePhoneNumber) {
    this.rootView = rootView;
    this.headerLine = headerLine;
    this.sdProfile = sdProfile;
    this.tvEmployeeEmailAddress = tvEmployeeEmailAddress;
    this.tvEmployeeName = tvEmployeeName;
    this.tvEmployeePhoneNumber = tvEmployeePhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the LinearLayout root as the return value that bind later
    // casts. Attachment, if asked for, is done afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.navigation_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id for the error message.
    int id;
    // Lookups run in field order, so if both sd_profile and tv_employee_name are absent, the
    // exception names sd_profile, the first one reached.
    missingId: {
      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.sd_profile;
      SimpleDraweeView sdProfile = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (sdProfile == null) {
        break missingId;
      }

      id = R.id.tv_employee_email_address;
      TextView tvEmployeeEmailAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tv_employee_phone_number;
      TextView tvEmployeePhoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeePhoneNumber == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new NavigationDrawerHeaderBinding((LinearLayout) rootView, headerLine, sdProfile,
          tvEmployeeEmailAddress, tvEmployeeName, tvEmployeePhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
