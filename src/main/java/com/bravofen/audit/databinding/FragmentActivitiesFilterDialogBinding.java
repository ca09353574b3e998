/*
 * Holds typed references to the views of the fragment_activities_filter_dialog layout, so callers
 * can reach them without repeated lookups by ID. Both inflate overloads build the view tree and
 * hand its root to bind. bind finds all 29 child views by ID, casts each one to its declared type,
 * and passes them with the NestedScrollView root to the private constructor. An instance comes
 * only from inflate or bind, and every public field of a returned binding is non-null. If any
 * child ID is absent, bind throws instead of returning a partly filled binding.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bravofen.audit.R;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBindings;

public final class FragmentActivitiesFilterDialogBinding implements ViewBinding {
  /**
   * The layout root stays private and is reached only through getRoot. bind casts the incoming
   * view to NestedScrollView, so a root of another class fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnFilterClear;

  @NonNull
  public final Button btnTaskFilter;

  /**
   * There are six chip groups: branch, employee control, employee reporting, employee responsible,
   * team and title. Priority and state have a container and text views in this binding but no chip
   * group.
   */
  @NonNull
  public final ChipGroup cgBranch;

  @NonNull
  public final ChipGroup cgEmployeeControl;

  @NonNull
  public final ChipGroup cgEmployeeReporting;

  @NonNull
  public final ChipGroup cgEmployeeResponsible;

  @NonNull
  public final ChipGroup cgTeam;

  @NonNull
  public final ChipGroup cgTitle;

  @NonNull
  public final LinearLayout linBranch;

  @NonNull
  public final LinearLayout linEmployeeControl;

  @NonNull
  public final LinearLayout linEmployeeReporting;

  @NonNull
  public final LinearLayout linEmployeeResponsible;

  @NonNull
  public final LinearLayout linPriority;

  @NonNull
  public final LinearLayout linState;

  @NonNull
  public final LinearLayout linTeam;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final LinearLayout lnActivitiesBottomSheetLayout;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvEmployeeControl;

  @NonNull
  public final TextView tvEmployeeReporting;

  @NonNull
  public final TextView tvEmployeeResponsible;

  /**
   * The start and end date views are plain TextViews with no container or chip group of their own
   * in this binding.
   */
  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvPriorityTitle;

  @NonNull
  public final TextView tvPriorityType;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStateTitle;

  @NonNull
  public final TextView tvStateType;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTitle;

  private FragmentActivitiesFilterDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnFilterClear, @NonNull Button btnTaskFilter, @NonNull ChipGroup cgBranch,
      @NonNull ChipGroup cgEmployeeControl, @NonNull ChipGroup cgEmployeeReporting,
      @NonNull ChipGroup cgEmployeeResponsible, @NonNull ChipGroup cgTeam,
      @NonNull ChipGroup cgTitle, @NonNull LinearLayout linBranch,
      @NonNull LinearLayout linEmployeeControl, @NonNull LinearLayout linEmployeeReporting,
      @NonNull LinearLayout linEmployeeResponsible, @NonNull LinearLayout linPriority,
      @NonNull LinearLayout linState, @NonNull LinearLayout linTeam,
      @NonNull LinearLayout linTitle, @NonNull LinearLayout lnActivitiesBottomSheetLayout,
      @NonNull TextView tvBranch, @NonNull TextView tvEmployeeControl,
      @NonNull TextView tvEmployeeReporting, @NonNull TextView tvEmployeeResponsible,
      @NonNull TextView tvEndDate, @NonNull TextView tvPriorityTitle,
      @NonNull TextView tvPriorityType, @NonNull TextView tvStartDate,
      @NonNull TextView tvStateTitle, @NonNull TextView tvStateType, @NonNull TextView tvTeam,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFilterClear = btnFilterClear;
    this.btnTaskFilter = btnTaskFilter;
    this.cgBranch = cgBranch;
    this.cgEmployeeControl = cgEmployeeControl;
    this.cgEmployeeReporting = cgEmployeeReporting;
    this.cgEmployeeResponsible = cgEmployeeResponsible;
    this.cgTeam = cgTeam;
    this.cgTitle = cgTitle;
    this.linBranch = linBranch;
    this.linEmployeeControl = linEmployeeControl;
    this.linEmployeeReporting = linEmployeeReporting;
    this.linEmployeeResponsible = linEmployeeResponsible;
    this.linPriority = linPriority;
    this.linState = linState;
    this.linTeam = linTeam;
    this.linTitle = linTitle;
    this.lnActivitiesBottomSheetLayout = lnActivitiesBottomSheetLayout;
    this.tvBranch = tvBranch;
    this.tvEmployeeControl = tvEmployeeControl;
    this.tvEmployeeReporting = tvEmployeeReporting;
    this.tvEmployeeResponsible = tvEmployeeResponsible;
    this.tvEndDate = tvEndDate;
    this.tvPriorityTitle = tvPriorityTitle;
    this.tvPriorityType = tvPriorityType;
    this.tvStartDate = tvStartDate;
    this.tvStateTitle = tvStateTitle;
    this.tvStateType = tvStateType;
    this.tvTeam = tvTeam;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact view that bind received, already narrowed to NestedScrollView so callers
   * need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build LayoutParams from, so the root's
   * layout size attributes are not applied until the caller adds the view to some parent.
   */
  @NonNull
  public static FragmentActivitiesFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create matching layout parameters for the root.
    // Attaching is always left to the explicit addView below, so both attach choices share one
    // inflation path.
    View root = inflater.inflate(R.layout.fragment_activities_filter_dialog, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable annotation;
    // otherwise addView throws a NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same whether or not the root was just attached, because it searches only
    // beneath that root.
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesFilterDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, landing on the
    // throw below. At that point id still holds the ID that failed, because each check assigns id
    // just before its lookup.
    missingId: {
      id = R.id.btnFilterClear;
      // findChildViewById searches below rootView. If a view with this ID exists but is not a
      // Button, the cast throws a ClassCastException rather than the missing-view error.
      Button btnFilterClear = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFilterClear == null) {
        break missingId;
      }

      id = R.id.btnTaskFilter;
      Button btnTaskFilter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTaskFilter == null) {
        break missingId;
      }

      id = R.id.cgBranch;
      ChipGroup cgBranch = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgBranch == null) {
        break missingId;
      }

      id = R.id.cgEmployeeControl;
      ChipGroup cgEmployeeControl = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgEmployeeControl == null) {
        break missingId;
      }

      id = R.id.cgEmployeeReporting;
      ChipGroup cgEmployeeReporting = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgEmployeeReporting == null) {
        break missingId;
      }

      id = R.id.cgEmployeeResponsible;
      ChipGroup cgEmployeeResponsible = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgEmployeeResponsible == null) {
        break missingId;
      }

      id = R.id.cgTeam;
      ChipGroup cgTeam = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgTeam == null) {
        break missingId;
      }

      id = R.id.cgTitle;
      ChipGroup cgTitle = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgTitle == null) {
        break missingId;
      }

      id = R.id.linBranch;
      LinearLayout linBranch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linBranch == null) {
        break missingId;
      }

      id = R.id.linEmployeeControl;
      LinearLayout linEmployeeControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linEmployeeControl == null) {
        break missingId;
      }

      id = R.id.linEmployeeReporting;
      LinearLayout linEmployeeReporting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linEmployeeReporting == null) {
        break missingId;
      }

      id = R.id.linEmployeeResponsible;
      LinearLayout linEmployeeResponsible = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linEmployeeResponsible == null) {
        break missingId;
      }

      id = R.id.linPriority;
      LinearLayout linPriority = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linPriority == null) {
        break missingId;
      }

      id = R.id.linState;
      LinearLayout linState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linState == null) {
        break missingId;
      }

      id = R.id.linTeam;
      LinearLayout linTeam = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linTeam == null) {
        break missingId;
      }

      id = R.id.linTitle;
      LinearLayout linTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      // This lookup covers the same LinearLayout ID as the others and is null-checked the same
      // way; it is split over two lines only because the name is long.
      id = R.id.lnActivitiesBottomSheetLayout;
      LinearLayout lnActivitiesBottomSheetLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnActivitiesBottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvEmployeeControl;
      TextView tvEmployeeControl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeControl == null) {
        break missingId;
      }

      id = R.id.tvEmployeeReporting;
      TextView tvEmployeeReporting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeReporting == null) {
        break missingId;
      }

      id = R.id.tvEmployeeResponsible;
      TextView tvEmployeeResponsible = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeResponsible == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvPriorityTitle;
      TextView tvPriorityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityTitle == null) {
        break missingId;
      }

      id = R.id.tvPriorityType;
      TextView tvPriorityType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityType == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStateTitle;
      TextView tvStateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.tvStateType;
      TextView tvStateType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStateType == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      // The order of the checks decides which ID is reported when several are absent. For example,
      // if both cgTeam and tvTitle were missing, cgTeam is checked first, so the message names
      // cgTeam and this tvTitle lookup never runs.
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all 29 lookups succeeded. The root is cast last, so a wrong root
      // class surfaces only after every child has been found.
      return new FragmentActivitiesFilterDialogBinding((NestedScrollView) rootView, btnFilterClear,
          btnTaskFilter, cgBranch, cgEmployeeControl, cgEmployeeReporting, cgEmployeeResponsible,
          cgTeam, cgTitle, linBranch, linEmployeeControl, linEmployeeReporting,
          linEmployeeResponsible, linPriority, linState, linTeam, linTitle, lnActivitiesBottomSheetLayout,
          tvBranch, tvEmployeeControl, tvEmployeeReporting, tvEmployeeResponsible, tvEndDate,
          tvPriorityTitle, tvPriorityType, tvStartDate, tvStateTitle, tvStateType, tvTeam,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its full name, package:type/entry, so the message
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never hold a binding whose fields
    // could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
