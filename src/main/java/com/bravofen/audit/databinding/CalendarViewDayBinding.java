/*
 * Binds the calendar_view_day layout, an icon, a label and a divider, to typed fields. inflate
 * produces the tree and passes its root to bind. bind resolves the three children in order and
 * constructs the instance only when all are found.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class CalendarViewDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final View divider;

  private CalendarViewDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView dayIcon,
      @NonNull TextView dayLabel, @NonNull View divider) {
    this.rootView = rootView;
    this.dayIcon = dayIcon;
    this.dayLabel = dayLabel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarViewDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately from inflation so that a parent can supply layout params
    // without the inflater adding the view. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.calendar_view_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarViewDayBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order dayIcon, dayLabel, divider. The first absent one stays in id and is
    // the only one reported.
    missingId: {
      id = R.id.dayIcon;
      ImageView dayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayIcon == null) {
        break missingId;
      }

      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view class carrying this id is accepted and no cast can fail
      // for it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new CalendarViewDayBinding((LinearLayout) rootView, dayIcon, dayLabel, divider);
    }
    // The resource name of the id left by the break makes the message readable, for example ending
    // in id/divider when only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
