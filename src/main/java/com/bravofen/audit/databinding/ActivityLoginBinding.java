/*
 * Gives typed access to the views of the activity_login layout, among them a progress bar from the
 * materialprogressbar library and two included sub-layouts. Either inflate overload ends in bind.
 * bind looks up each required child by id and turns each include into a nested binding before
 * calling the private constructor. The first absent view aborts the build with an exception naming
 * it.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds the nested binding of the included toolbar, not a view; its views are reached through
   * this object.
   */
  @NonNull
  public final ToolbarTopBinding includeTopToolbar;

  /**
   * The root itself, so main and getRoot() refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialProgressBar pbLogin;

  @NonNull
  public final ProgressBinding progress;

  @NonNull
  public final AppCompatTextView tvLogo;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarTopBinding includeTopToolbar,
      @NonNull ConstraintLayout main, @NonNull MaterialProgressBar pbLogin,
      @NonNull ProgressBinding progress, @NonNull AppCompatTextView tvLogo) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.includeTopToolbar = includeTopToolbar;
    this.main = main;
    this.pbLogin = pbLogin;
    this.progress = progress;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false limits parent to supplying layout params and makes inflate return the layout
    // root, which bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The root is already attached if
      // bind throws afterwards.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeTopToolbar;
      View includeTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopToolbar == null) {
        break missingId;
      }
      // The include is first checked for presence, then its root is handed to the nested bind,
      // which builds the toolbar binding from it.
      ToolbarTopBinding binding_includeTopToolbar = ToolbarTopBinding.bind(includeTopToolbar);

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pbLogin;
      // Typed as MaterialProgressBar, so the view under this id must be that class or a subclass,
      // else ClassCastException.
      MaterialProgressBar pbLogin = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLogin == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBinding binding_progress = ProgressBinding.bind(progress);

      id = R.id.tvLogo;
      AppCompatTextView tvLogo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_includeTopToolbar, main, pbLogin, binding_progress, tvLogo);
    }
    // Example: with tvLogo absent, id holds R.id.tvLogo at exit, and getResourceName renders it in
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
