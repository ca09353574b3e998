/*
 * Binds the fragment_my_task_detail_tab layout, a LinearLayout root holding a TabLayout and a
 * ViewPager. Either inflate overload builds the tree and calls bind. bind finds both children by
 * id, casts the root to LinearLayout and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bravofen.audit.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyTaskDetailTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTitlesMyTask;

  @NonNull
  public final ViewPager vpContainerMyTask;

  private FragmentMyTaskDetailTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlTitlesMyTask, @NonNull ViewPager vpContainerMyTask) {
    this.rootView = rootView;
    this.tlTitlesMyTask = tlTitlesMyTask;
    this.vpContainerMyTask = vpContainerMyTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_task_detail_tab, parent, false);
    // Needs a non-null parent when true. Inflation itself never attaches, because false is passed
    // above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTaskDetailTabBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only the ViewPager is missing, the TabLayout lookup succeeds first. id is
    // R.id.vpContainerMyTask when the block is left, and the message names that id.
    missingId: {
      id = R.id.tlTitlesMyTask;
      TabLayout tlTitlesMyTask = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlTitlesMyTask == null) {
        break missingId;
      }

      id = R.id.vpContainerMyTask;
      ViewPager vpContainerMyTask = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpContainerMyTask == null) {
        break missingId;
      }

      return new FragmentMyTaskDetailTabBinding((LinearLayout) rootView, tlTitlesMyTask,
          vpContainerMyTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
