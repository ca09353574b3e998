/*
 * Gives typed access to the thirteen child views of one row_calendar_single_item layout under its
 * LinearLayout root: ten TextViews, two nested LinearLayouts and a ProgressBar. Callers inflate a
 * row through either inflate overload, or pass an existing row view to bind, and then fill the
 * public fields. bind resolves the children one after another and constructs the binding only
 * after all thirteen are found, so no binding exists with a field left unset.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

/** Binding for R.layout.row_calendar_single_item, a calendar row. */
public final class RowCalendarSingleItemBinding implements ViewBinding {
  /**
   * Root of the row and the value getRoot returns. bind casts the view it is given to LinearLayout
   * to fill this field, so a root of any other class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShortEmployeeName;

  @NonNull
  public final TextView tvEmployeeFullName;

  @NonNull
  public final TextView tvEmployeeRole;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final LinearLayout linTeam;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final LinearLayout linGroupPercent;

  @NonNull
  public final TextView tvGroupPercent;

  @NonNull
  public final ProgressBar pbState;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvTimeEnd;

  private RowCalendarSingleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShortEmployeeName, @NonNull TextView tvEmployeeFullName,
      @NonNull TextView tvEmployeeRole, @NonNull TextView tvTaskName, @NonNull LinearLayout linTeam,
      @NonNull TextView tvTeamName, @NonNull LinearLayout linGroupPercent,
      @NonNull TextView tvGroupPercent, @NonNull ProgressBar pbState, @NonNull TextView tvDateStart,
      @NonNull TextView tvTimeStart, @NonNull TextView tvDateEnd, @NonNull TextView tvTimeEnd) {
    this.rootView = rootView;
    this.tvShortEmployeeName = tvShortEmployeeName;
    this.tvEmployeeFullName = tvEmployeeFullName;
    this.tvEmployeeRole = tvEmployeeRole;
    this.tvTaskName = tvTaskName;
    this.linTeam = linTeam;
    this.tvTeamName = tvTeamName;
    this.linGroupPercent = linGroupPercent;
    this.tvGroupPercent = tvGroupPercent;
    this.pbState = pbState;
    this.tvDateStart = tvDateStart;
    this.tvTimeStart = tvTimeStart;
    this.tvDateEnd = tvDateEnd;
    this.tvTimeEnd = tvTimeEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCalendarSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is created detached, and the root's layout attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCalendarSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, because a true value would make inflate return the
    // parent instead of the row root that bind must cast. The parent still provides the layout
    // params, and when attaching it must be non-null.
    View root = inflater.inflate(R.layout.row_calendar_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCalendarSingleItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvShortEmployeeName;
      // Each step overwrites id before searching, so when the block is left, id is the one just
      // tried. Checking stops at the first absence, so later ids are never looked up.
      TextView tvShortEmployeeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShortEmployeeName == null) {
        break missingId;
      }

      id = R.id.tvEmployeeFullName;
      TextView tvEmployeeFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeFullName == null) {
        break missingId;
      }

      id = R.id.tvEmployeeRole;
      TextView tvEmployeeRole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeRole == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.linTeam;
      // Container views are fetched by the same child search as the text views. findChildViewById
      // searches below the root, so the row root itself cannot satisfy one of these ids.
      LinearLayout linTeam = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linTeam == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.linGroupPercent;
      LinearLayout linGroupPercent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linGroupPercent == null) {
        break missingId;
      }

      id = R.id.tvGroupPercent;
      TextView tvGroupPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPercent == null) {
        break missingId;
      }

      id = R.id.pbState;
      // A view under pbState that is not a ProgressBar throws ClassCastException here rather than
      // taking the missing-view path.
      ProgressBar pbState = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbState == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      TextView tvDateStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tvTimeStart;
      TextView tvTimeStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.tvDateEnd;
      TextView tvDateEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tvTimeEnd;
      TextView tvTimeEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      // Most constructor parameters are TextViews, so arguments in the wrong order would still
      // compile. This list must match the constructor's parameter order exactly.
      return new RowCalendarSingleItemBinding((LinearLayout) rootView,
          tvShortEmployeeName, tvEmployeeFullName, tvEmployeeRole, tvTaskName, linTeam, tvTeamName,
          linGroupPercent, tvGroupPercent, pbState, tvDateStart, tvTimeStart, tvDateEnd, tvTimeEnd);
    }
    // Example: a row layout without tvTimeEnd passes the first twelve lookups and fails here, with
    // a message ending in :id/tvTimeEnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
