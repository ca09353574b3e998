/*
 * Gives typed access to the views of the activity_chat_new layout so callers need no repeated id
 * lookups. Both inflate overloads end in bind. bind looks up each required child of the root by
 * id, wraps the included toolbar and progress sub-layouts in their own binding objects, and then
 * calls the private constructor. An instance holds only final references set once at construction,
 * and bind builds none unless every required view is present.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityChatNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableListView elvChatEmployee;

  /**
   * Holds a nested binding rather than a view. bind builds it from the included layout's root, and
   * the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarTopBinding includeTopToolbar;

  /**
   * Set from the root itself, so for any instance made by bind, main and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBinding progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final View view;

  private ActivityChatNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableListView elvChatEmployee, @NonNull ToolbarTopBinding includeTopToolbar,
      @NonNull ConstraintLayout main, @NonNull ProgressBinding progress,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvEmptyList,
      @NonNull View view) {
    this.rootView = rootView;
    this.elvChatEmployee = elvChatEmployee;
    this.includeTopToolbar = includeTopToolbar;
    this.main = main;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyList = tvEmptyList;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params and inflate returns
    // the layout root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_chat_new, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is attached before bind
      // runs, so it stays in the parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.elvChatEmployee;
      // A view with this id but of another type makes the cast throw ClassCastException; only a
      // null result leads to the missing-view message.
      ExpandableListView elvChatEmployee = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (elvChatEmployee == null) {
        break missingId;
      }

      id = R.id.includeTopToolbar;
      View includeTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopToolbar == null) {
        break missingId;
      }
      ToolbarTopBinding binding_includeTopToolbar = ToolbarTopBinding.bind(includeTopToolbar);

      // No lookup is done for main because the root fills that role; the cast throws if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBinding binding_progress = ProgressBinding.bind(progress);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityChatNewBinding((ConstraintLayout) rootView, elvChatEmployee,
          binding_includeTopToolbar, main, binding_progress, swipeRefresh, tvEmptyList, view);
    }
    // Example: if the layout lacks swipeRefresh, id still holds R.id.swipeRefresh when the block
    // exits, so the message names that view; views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
