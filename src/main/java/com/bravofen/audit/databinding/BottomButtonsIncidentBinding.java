/*
 * Gives typed access to the bottom_buttons_incident layout: a LinearLayout root holding two
 * TextViews. inflate builds the tree from the layout resource and passes its root to bind, and
 * bind can also wrap a root inflated elsewhere. bind finds tvAddIncident, then tvFilterIncident,
 * by id and builds the binding only if both exist.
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
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

public final class BottomButtonsIncidentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddIncident;

  @NonNull
  public final TextView tvFilterIncident;

  private BottomButtonsIncidentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddIncident, @NonNull TextView tvFilterIncident) {
    this.rootView = rootView;
    this.tvAddIncident = tvAddIncident;
    this.tvFilterIncident = tvFilterIncident;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomButtonsIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomButtonsIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only informs layout params, and addView below
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_buttons_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomButtonsIncidentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvAddIncident;
      TextView tvAddIncident = ViewBindings.findChildViewById(rootView, id);
      if (tvAddIncident == null) {
        break missingId;
      }

      id = R.id.tvFilterIncident;
      TextView tvFilterIncident = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterIncident == null) {
        break missingId;
      }

      // Cast only after both lookups: a root that is not a LinearLayout throws ClassCastException
      // once both TextViews were found.
      return new BottomButtonsIncidentBinding((LinearLayout) rootView, tvAddIncident,
          tvFilterIncident);
    }
    // With both TextViews missing, the message names tvAddIncident, the first one looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
