/*
 * Gives typed access to the fragment_activities_list layout: a FrameLayout root holding an
 * ExpandableListView, a SwipeRefreshLayout and a TextView. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each of the three children by ID and builds an
 * instance only when all are found; otherwise it throws with the missing child's resource name.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentActivitiesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableListView elvTaskList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptyList;

  private FragmentActivitiesListBinding(@NonNull FrameLayout rootView,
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
  public static FragmentActivitiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent, while attaching separately, gives the root layout parameters taken
    // from parent even when it is not added. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_activities_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A missing child breaks out of this block, leaving its ID in id for the error message after
    // it.
    missingId: {
      id = R.id.elvTaskList;
      // If a view with this ID exists but is not an ExpandableListView, the cast throws a
      // ClassCastException instead of the missing-view error.
      ExpandableListView elvTaskList = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (elvTaskList == null) {
        break missingId;
      }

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

      // The root is cast to FrameLayout only here, after every child lookup has passed.
      return new FragmentActivitiesListBinding((FrameLayout) rootView, elvTaskList, swipeRefresh,
          tvEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
