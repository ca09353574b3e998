/*
 * Inflates or wraps the archived task list layout and holds typed references to its swipe-refresh
 * container, expandable task list and empty-list label. Both inflate overloads end in bind. bind
 * looks up each required child by id and fails fast on the first one absent. Only after all are
 * found does it call the private constructor, so a binding never exists with a null field.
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
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

/** Binding for R.layout.fragment_archive_tab_list, the archived task list. */
public final class FragmentArchiveTabListBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to FrameLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ExpandableListView elvTaskList;

  @NonNull
  public final TextView tvEmptyList;

  private FragmentArchiveTabListBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ExpandableListView elvTaskList,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.elvTaskList = elvTaskList;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters, and
   * attachment, if asked for, is a separate addView. With attachToParent true, parent must not be
   * null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentArchiveTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_archive_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in field order; if elvTaskList is missing while swipeRefresh exists, id
   * holds R.id.elvTaskList when the block exits, and the message names that resource.
   */
  @NonNull
  public static FragmentArchiveTabListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.elvTaskList;
      ExpandableListView elvTaskList = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (elvTaskList == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      return new FragmentArchiveTabListBinding((FrameLayout) rootView,
          swipeRefresh, elvTaskList, tvEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
