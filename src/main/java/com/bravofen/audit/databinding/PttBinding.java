/*
 * Binds the ptt layout, whose CoordinatorLayout root holds a Material BottomAppBar and a
 * FloatingActionButton. Both inflate overloads end in bind. bind looks the two children up in
 * order and returns the binding, or throws a NullPointerException naming the first id missing.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.bravofen.audit.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class PttBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final FloatingActionButton fabMicrophone;

  private PttBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomAppBar bottomAppBar,
      @NonNull FloatingActionButton fabMicrophone) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.fabMicrophone = fabMicrophone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PttBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the CoordinatorLayout root is what comes back for bind to cast.
    // When attachToParent is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.ptt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PttBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = (BottomAppBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.fab_microphone;
      // The Material FloatingActionButton class is required here; a layout element of an unrelated
      // class would throw ClassCastException rather than fall into the missing-id path.
      FloatingActionButton fabMicrophone = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabMicrophone == null) {
        break missingId;
      }

      return new PttBinding((CoordinatorLayout) rootView, bottomAppBar, fabMicrophone);
    }
    // If both children are absent, id still holds bottom_app_bar, because the first break stops
    // further lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
