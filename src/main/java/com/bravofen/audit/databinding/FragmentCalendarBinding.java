/*
 * Gives the calendar screen a typed handle on its single CalendarView from the external calendar
 * library. inflate builds the layout and passes it to bind, which returns a binding only when the
 * child is found and otherwise throws naming the missing id.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;
import com.applandeo.materialcalendarview.CalendarView;

/** Binding for R.layout.fragment_calendar, the task calendar. */
public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView cvTaskCalendar;

  private FragmentCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView cvTaskCalendar) {
    this.rootView = rootView;
    this.cvTaskCalendar = cvTaskCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflater from adding the view, so the manual
    // addView below is the only attachment and happens at most once.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cvTaskCalendar;
      // The lookup searches beneath rootView; if the view with this id is not a CalendarView, the
      // cast throws ClassCastException.
      CalendarView cvTaskCalendar = (CalendarView) ViewBindings.findChildViewById(rootView, id);
      if (cvTaskCalendar == null) {
        break missingId;
      }

      return new FragmentCalendarBinding((LinearLayout) rootView, cvTaskCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
