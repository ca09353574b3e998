/*
 * Gives typed access to the bottom_buttons_calendar layout: a LinearLayout root holding two
 * TextViews. inflate builds the tree from the layout resource and passes its root to bind. bind
 * finds tvCalendarFilterTask and then tvCalendarMyTask by id and constructs the binding only when
 * both are present.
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

public final class BottomButtonsCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCalendarFilterTask;

  @NonNull
  public final TextView tvCalendarMyTask;

  private BottomButtonsCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCalendarFilterTask, @NonNull TextView tvCalendarMyTask) {
    this.rootView = rootView;
    this.tvCalendarFilterTask = tvCalendarFilterTask;
    this.tvCalendarMyTask = tvCalendarMyTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomButtonsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomButtonsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params, while attaching
    // is kept to addView below so it happens only on request.
    View root = inflater.inflate(R.layout.bottom_buttons_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomButtonsCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCalendarFilterTask;
      TextView tvCalendarFilterTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarFilterTask == null) {
        break missingId;
      }

      id = R.id.tvCalendarMyTask;
      TextView tvCalendarMyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarMyTask == null) {
        break missingId;
      }

      // Cast after both lookups: a root other than a LinearLayout throws ClassCastException only
      // once both TextViews were found.
      return new BottomButtonsCalendarBinding((LinearLayout) rootView, tvCalendarFilterTask,
          tvCalendarMyTask);
    }
    // With both TextViews absent, the message reports tvCalendarFilterTask, the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
