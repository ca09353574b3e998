/*
 * Binds the fragment_my_task_list layout, a FrameLayout root holding an ExpandableListView, a
 * SwipeRefreshLayout and a TextView. inflate builds the tree and calls bind. bind finds the three
 * children by id and throws a NullPointerException with the resource name of the first missing id.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyTaskListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableListView elvTaskList;

  /**
   * Field names drop the underscore of their ids: R.id.swipe_refresh becomes swipeRefresh, and
   * R.id.tv_emptyList becomes tvEmptyList.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptyList;

  private FragmentMyTaskListBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableListView elvTaskList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.elvTaskList = elvTaskList;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_task_list, parent, false);
    // The view is attached here rather than by the inflater, which always receives false, so a
    // true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTaskListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order elvTaskList, swipe_refresh, tv_emptyList. If the last two are both
    // missing, only swipe_refresh is reported, because the first break ends the block.
    missingId: {
      id = R.id.elvTaskList;
      ExpandableListView elvTaskList = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (elvTaskList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_emptyList;
      TextView tvEmptyList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a FrameLayout, with every
      // child present, fails with ClassCastException.
      return new FragmentMyTaskListBinding((FrameLayout) rootView, elvTaskList, swipeRefresh,
          tvEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
