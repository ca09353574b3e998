/*
 * Gives typed access to the views of the activity_menu layout, whose root is a FrameLayout that
 * holds a DrawerLayout as a child. Either inflate overload ends in bind. bind looks up every
 * required child by id and turns four included sub-layouts into nested binding objects before
 * calling the private constructor. Lookups run in a fixed order, and the first absent view ends
 * the build with an exception naming it, so a partly filled instance is never returned.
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it as a FrameLayout, not the DrawerLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by id, distinct from the root; code that needs the drawer must use this field
   * rather than getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flContentCenter;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * This field and the other three include fields hold nested bindings, each built from the
   * include's root view inside bind.
   */
  @NonNull
  public final ToolbarBottomFixedBinding includeBarBottom;

  @NonNull
  public final BarHeaderBinding includeBarHeader;

  @NonNull
  public final NavigationViewLeftBinding includeNavLeft;

  @NonNull
  public final ToolbarTopBinding includeTopToolbar;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ProgressBinding progress;

  @NonNull
  public final TextView txtLoading;

  private ActivityMenuBinding(@NonNull FrameLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flContentCenter,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarBottomFixedBinding includeBarBottom,
      @NonNull BarHeaderBinding includeBarHeader, @NonNull NavigationViewLeftBinding includeNavLeft,
      @NonNull ToolbarTopBinding includeTopToolbar, @NonNull FrameLayout main,
      @NonNull ProgressBinding progress, @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flContentCenter = flContentCenter;
    this.fragmentContainer = fragmentContainer;
    this.includeBarBottom = includeBarBottom;
    this.includeBarHeader = includeBarHeader;
    this.includeNavLeft = includeNavLeft;
    this.includeTopToolbar = includeTopToolbar;
    this.main = main;
    this.progress = progress;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root and use parent only for layout params;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException. The root is attached
      // before bind, so it remains attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.flContentCenter;
      FrameLayout flContentCenter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContentCenter == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeBarBottom;
      // Checked for null before binding, so an absent include is reported by its own id rather
      // than failing inside the nested bind.
      View includeBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBarBottom == null) {
        break missingId;
      }
      ToolbarBottomFixedBinding binding_includeBarBottom = ToolbarBottomFixedBinding.bind(includeBarBottom);

      id = R.id.includeBarHeader;
      View includeBarHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeBarHeader == null) {
        break missingId;
      }
      BarHeaderBinding binding_includeBarHeader = BarHeaderBinding.bind(includeBarHeader);

      id = R.id.includeNavLeft;
      View includeNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (includeNavLeft == null) {
        break missingId;
      }
      NavigationViewLeftBinding binding_includeNavLeft = NavigationViewLeftBinding.bind(includeNavLeft);

      id = R.id.includeTopToolbar;
      View includeTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopToolbar == null) {
        break missingId;
      }
      ToolbarTopBinding binding_includeTopToolbar = ToolbarTopBinding.bind(includeTopToolbar);

      // Taken from the root without a lookup; the cast fails if the layout root is not a
      // FrameLayout.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBinding binding_progress = ProgressBinding.bind(progress);

      id = R.id.txtLoading;
      // This is the last lookup: reaching it means every earlier view, including all four
      // includes, was found and bound.
      TextView txtLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      return new ActivityMenuBinding((FrameLayout) rootView, drawerLayout, flContentCenter,
          fragmentContainer, binding_includeBarBottom, binding_includeBarHeader,
          binding_includeNavLeft, binding_includeTopToolbar, main, binding_progress, txtLoading);
    }
    // Example: if includeNavLeft is absent, id holds R.id.includeNavLeft at exit. The two includes
    // before it have already been bound and are discarded, and the message names includeNavLeft in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
