/*
 * Gives typed access to the bottom_buttons_activities layout: a LinearLayout root holding two
 * TextViews. inflate turns the layout resource into a view tree and passes its root to bind, and
 * bind can also be given a root inflated elsewhere. bind looks up tvActivitiesAddTask, then
 * tvActivitiesFilterTask, and builds the binding only if both exist.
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

public final class BottomButtonsActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivitiesAddTask;

  @NonNull
  public final TextView tvActivitiesFilterTask;

  private BottomButtonsActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivitiesAddTask, @NonNull TextView tvActivitiesFilterTask) {
    this.rootView = rootView;
    this.tvActivitiesAddTask = tvActivitiesAddTask;
    this.tvActivitiesFilterTask = tvActivitiesFilterTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomButtonsActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomButtonsActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only informs layout params, and addView below
    // attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_buttons_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomButtonsActivitiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvActivitiesAddTask;
      TextView tvActivitiesAddTask = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesAddTask == null) {
        break missingId;
      }

      id = R.id.tvActivitiesFilterTask;
      TextView tvActivitiesFilterTask = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesFilterTask == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeed; any other root
      // type throws ClassCastException.
      return new BottomButtonsActivitiesBinding((LinearLayout) rootView, tvActivitiesAddTask,
          tvActivitiesFilterTask);
    }
    // If both TextViews are absent, the message names tvActivitiesAddTask, the first one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
