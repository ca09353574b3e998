/*
 * Inflates or wraps the incident list layout and fetches its swipe-refresh container, list view
 * and empty-list text once, keeping them in final fields. Both inflate overloads end in bind,
 * which looks up the three ids in a fixed order and throws on the first one it cannot find, so a
 * returned binding always holds all three views.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

/** Binding for R.layout.fragment_incident, the incident list. */
public final class FragmentIncidentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ListView lvIncident;

  @NonNull
  public final TextView tvEmptyList;

  private FragmentIncidentBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ListView lvIncident,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.lvIncident = lvIncident;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while addView below does the
    // attaching, so the layout root, not the parent, reaches bind; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.lvIncident;
      ListView lvIncident = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvIncident == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      return new FragmentIncidentBinding((FrameLayout) rootView,
          swipeRefresh, lvIncident, tvEmptyList);
    }
    // For example, with swipeRefresh found but lvIncident missing, id still holds R.id.lvIncident,
    // so the message ends in "id/lvIncident".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
