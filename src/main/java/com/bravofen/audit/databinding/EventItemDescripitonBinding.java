/*
 * Binds the event_item_descripiton layout, a TextInputLayout with its TextInputEditText on a
 * LinearLayout root. inflate builds the tree, and bind looks up tetDescription before
 * tilDescription. bind returns both in the binding, or throws a NullPointerException naming the
 * first one not found.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.audit.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class EventItemDescripitonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText tetDescription;

  @NonNull
  public final TextInputLayout tilDescription;

  private EventItemDescripitonBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText tetDescription, @NonNull TextInputLayout tilDescription) {
    this.rootView = rootView;
    this.tetDescription = tetDescription;
    this.tilDescription = tilDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemDescripitonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemDescripitonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.event_item_descripiton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemDescripitonBinding bind(@NonNull View rootView) {
    int id;
    // tetDescription is checked first, so if both views are missing the exception names
    // tetDescription, because id still holds that value at the break.
    missingId: {
      id = R.id.tetDescription;
      TextInputEditText tetDescription = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tetDescription == null) {
        break missingId;
      }

      id = R.id.tilDescription;
      TextInputLayout tilDescription = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException after both
      // lookups succeed.
      return new EventItemDescripitonBinding((LinearLayout) rootView, tetDescription, tilDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
