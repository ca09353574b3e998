/*
 * Wraps the fragment_remind_pin layout in an object holding its LinearLayout root and four typed
 * child views, reached through final fields instead of repeated lookups. Either inflate method
 * builds the view tree and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves every child before constructing, so a returned binding has all fields
 * set, and a missing child ends in an exception instead.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Binding for R.layout.fragment_remind_pin, the PIN reminder. */
public final class FragmentRemindPinBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectedCountry;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextInputEditText txtPhoneNumber;

  @NonNull
  public final Button btnRemind;

  private FragmentRemindPinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSelectedCountry, @NonNull TextInputLayout tilPhoneNumber,
      @NonNull TextInputEditText txtPhoneNumber, @NonNull Button btnRemind) {
    this.rootView = rootView;
    this.tvSelectedCountry = tvSelectedCountry;
    this.tilPhoneNumber = tilPhoneNumber;
    this.txtPhoneNumber = txtPhoneNumber;
    this.btnRemind = btnRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs. The parent still supplies layout params, and attaching is done by hand below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_remind_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemindPinBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvSelectedCountry;
      // Lookups run in the order listed, so the first absent id is the one reported. A view found
      // under the id but of another class throws ClassCastException at the cast instead.
      TextView tvSelectedCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCountry == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout tilPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextInputEditText txtPhoneNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btnRemind;
      Button btnRemind = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRemind == null) {
        break missingId;
      }

      return new FragmentRemindPinBinding((LinearLayout) rootView,
          tvSelectedCountry, tilPhoneNumber, txtPhoneNumber, btnRemind);
    }
    // getResourceName gives the package:id/name form, so a missing btnRemind is reported by its
    // layout name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
