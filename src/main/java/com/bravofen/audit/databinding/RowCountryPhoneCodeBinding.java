/*
 * Wraps the row_country_phone_code layout, whose root is itself the TextView, so bind searches for
 * no children. The cast root fills both the root field and tvCountryPhoneCode.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravofen.audit.R;

public final class RowCountryPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCountryPhoneCode;

  private RowCountryPhoneCodeBinding(@NonNull TextView rootView,
      @NonNull TextView tvCountryPhoneCode) {
    this.rootView = rootView;
    this.tvCountryPhoneCode = tvCountryPhoneCode;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCountryPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCountryPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through addView when requested.
    View root = inflater.inflate(R.layout.row_country_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCountryPhoneCodeBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvCountryPhoneCode = (TextView) rootView;

    return new RowCountryPhoneCodeBinding(tvCountryPhoneCode, tvCountryPhoneCode);
  }
}
