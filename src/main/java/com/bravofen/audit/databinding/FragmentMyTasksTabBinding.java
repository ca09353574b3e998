/*
 * Wraps the task tabs layout, a FrameLayout holding a TabLayout, a ViewPager and a speed-dial
 * floating button. The inflate overloads build the tree and hand it to bind, which looks up the
 * three ids in the order tabs, pager, button and throws a NullPointerException naming the first
 * one missing. Pairing tabs with pages and reacting to the button are left to callers.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;
import com.google.android.material.tabs.TabLayout;
import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

/** Binding for R.layout.fragment_my_tasks_tab, the task tabs. */
public final class FragmentMyTasksTabBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so another root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout tlTitles;

  @NonNull
  public final ViewPager vpContainer;

  /**
   * Third-party speed-dial button, bound like the others; its menu and listeners are not set here.
   */
  @NonNull
  public final FabSpeedDial fabTags;

  private FragmentMyTasksTabBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tlTitles,
      @NonNull ViewPager vpContainer, @NonNull FabSpeedDial fabTags) {
    this.rootView = rootView;
    this.tlTitles = tlTitles;
    this.vpContainer = vpContainer;
    this.fabTags = fabTags;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTasksTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTasksTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it;
    // addView attaches it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_tasks_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTasksTabBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so a layout missing both tlTitles and fabTags is reported as
      // missing tlTitles.
      id = R.id.tlTitles;
      TabLayout tlTitles = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlTitles == null) {
        break missingId;
      }

      id = R.id.vpContainer;
      ViewPager vpContainer = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      id = R.id.fabTags;
      FabSpeedDial fabTags = (FabSpeedDial) ViewBindings.findChildViewById(rootView, id);
      if (fabTags == null) {
        break missingId;
      }

      return new FragmentMyTasksTabBinding((FrameLayout) rootView, tlTitles, vpContainer, fabTags);
    }
    // For example, with the tabs and pager found but fabTags missing, id holds R.id.fabTags and
    // the message ends in "id/fabTags".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
