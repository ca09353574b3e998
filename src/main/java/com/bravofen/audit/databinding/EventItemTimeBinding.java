/*
 * Binds the event_item_time layout: an inner lytEventTime row plus date, time and title text views
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up
 * the four children in order and returns the binding, or throws a NullPointerException naming the
 * first ID not found.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class EventItemTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID lookup inside the root, whereas the root itself is reachable only through
   * getRoot().
   */
  @NonNull
  public final LinearLayout lytEventTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleTime;

  private EventItemTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytEventTime, @NonNull TextView tvDate, @NonNull TextView tvTime,
      @NonNull TextView tvTitleTime) {
    this.rootView = rootView;
    this.lytEventTime = lytEventTime;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitleTime = tvTitleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only; a true attachToParent then adds the root and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.event_item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemTimeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run lytEventTime, tvDate, tvTime, tvTitleTime, and id always holds the one being
    // searched. A layout missing tvTime and tvTitleTime therefore reports tvTime.
    missingId: {
      id = R.id.lytEventTime;
      LinearLayout lytEventTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytEventTime == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitleTime;
      TextView tvTitleTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws ClassCastException at
      // this point.
      return new EventItemTimeBinding((LinearLayout) rootView, lytEventTime, tvDate, tvTime,
          tvTitleTime);
    }
    // The first absent view's resource name, resolved through the root's Resources, becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
