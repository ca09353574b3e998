/*
 * Binds the date_picker_dialog layout, a FrameLayout container and three AppCompat buttons, to
 * typed fields. inflate builds the view tree and hands its root to bind. bind resolves the four
 * children in order and constructs the instance only after all are found. Otherwise it throws an
 * exception naming the first missing id.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class DatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a FrameLayout, so the view under calendarContainer must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout calendarContainer;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton todayButton;

  private DatePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout calendarContainer, @NonNull AppCompatButton negativeButton,
      @NonNull AppCompatButton positiveButton, @NonNull AppCompatButton todayButton) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.todayButton = todayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation and done below only on request. A null parent together
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order calendarContainer, negativeButton, positiveButton, todayButton. If
    // negativeButton and todayButton were both absent, negativeButton alone would be named.
    missingId: {
      id = R.id.calendarContainer;
      FrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      // AppCompatButton is the declared type, so a plain Button under this id would throw
      // ClassCastException at this assignment.
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.todayButton;
      AppCompatButton todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed after the four lookups.
      return new DatePickerDialogBinding((LinearLayout) rootView, calendarContainer, negativeButton,
          positiveButton, todayButton);
    }
    // Reached only by a break. id then holds the first id whose lookup returned null, and
    // getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
