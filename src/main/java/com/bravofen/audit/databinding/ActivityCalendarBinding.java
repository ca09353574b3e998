/*
 * Gives typed access to the activity_calendar layout: a fragment container, a loading TextView,
 * and two included layouts, each wrapped in its own binding (ToolbarTopBinding, ProgressBinding).
 * bind looks up children in a fixed order and stops at the first missing one, throwing with that
 * id's resource name. Otherwise it builds the binding, with the ConstraintLayout root doubling as
 * main. inflate always ends in bind.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

/** @noinspection unused*/
public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarTopBinding includeTopToolbar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBinding progress;

  @NonNull
  public final TextView txtLoading;

  private ActivityCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarTopBinding includeTopToolbar,
      @NonNull ConstraintLayout main, @NonNull ProgressBinding progress,
      @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.includeTopToolbar = includeTopToolbar;
    this.main = main;
    this.progress = progress;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees the tree before it joins parent. attachToParent
    // true needs a non-null parent for the addView.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the throw below with its id.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.include_top_toolbar;
      // Fetched as a plain View because an include's root type is set by the included layout. It
      // is then handed to ToolbarTopBinding.bind, and any exception from that call propagates out
      // of this method.
      View includeTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopToolbar == null) {
        break missingId;
      }
      ToolbarTopBinding binding_includeTopToolbar = ToolbarTopBinding.bind(includeTopToolbar);

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress;
      // Same pattern as the toolbar: the progress include must be found before
      // ProgressBinding.bind sees it, or the break reports R.id.progress.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBinding binding_progress = ProgressBinding.bind(progress);

      id = R.id.txt_loading;
      // If a view with this id is not a TextView, the cast throws ClassCastException rather than
      // the missing-view exception.
      TextView txtLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      return new ActivityCalendarBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_includeTopToolbar, main, binding_progress, txtLoading);
    }
    // Reached only through a break, so id holds the first required id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
