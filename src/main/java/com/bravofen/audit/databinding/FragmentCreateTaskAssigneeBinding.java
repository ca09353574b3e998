/*
 * Binds the assignee step of a new task: a customer row with its label, then paired rows and chip
 * groups for reporting employee, responsible employee, branches, titles, teams and dependencies.
 * inflate builds the tree, and bind fetches all fourteen children in order, constructing the
 * binding only when none is missing. The row containers use snake_case resource ids while their
 * fields are camelCase, so error messages and the layout XML use the lin_ names, not the field
 * names.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;
import com.google.android.material.chip.ChipGroup;

/** Binding for R.layout.fragment_create_task_assignee, the assignees of a new task. */
public final class FragmentCreateTaskAssigneeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; bind requires the layout's top element to be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from R.id.lin_customer; renaming the id in the XML means updating the lookup in bind,
   * not this field.
   */
  @NonNull
  public final LinearLayout linCustomer;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final LinearLayout linReporting;

  @NonNull
  public final ChipGroup cgReportingEmployee;

  @NonNull
  public final LinearLayout linResponsibleEmployee;

  @NonNull
  public final ChipGroup cgResponsibleEmployee;

  @NonNull
  public final LinearLayout linBranches;

  @NonNull
  public final ChipGroup cgBranches;

  @NonNull
  public final LinearLayout linTitles;

  @NonNull
  public final ChipGroup cgTitles;

  @NonNull
  public final LinearLayout linTeams;

  @NonNull
  public final ChipGroup cgTeams;

  @NonNull
  public final LinearLayout linDependencies;

  @NonNull
  public final ChipGroup cgDependencies;

  /**
   * Fifteen parameters: the root plus fourteen children. Arguments are positional, and seven
   * LinearLayout rows and six ChipGroups share types, so the order here, the assignments and the
   * call in bind must stay aligned.
   */
  private FragmentCreateTaskAssigneeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linCustomer, @NonNull TextView tvCustomer,
      @NonNull LinearLayout linReporting, @NonNull ChipGroup cgReportingEmployee,
      @NonNull LinearLayout linResponsibleEmployee, @NonNull ChipGroup cgResponsibleEmployee,
      @NonNull LinearLayout linBranches, @NonNull ChipGroup cgBranches,
      @NonNull LinearLayout linTitles, @NonNull ChipGroup cgTitles, @NonNull LinearLayout linTeams,
      @NonNull ChipGroup cgTeams, @NonNull LinearLayout linDependencies,
      @NonNull ChipGroup cgDependencies) {
    this.rootView = rootView;
    this.linCustomer = linCustomer;
    this.tvCustomer = tvCustomer;
    this.linReporting = linReporting;
    this.cgReportingEmployee = cgReportingEmployee;
    this.linResponsibleEmployee = linResponsibleEmployee;
    this.cgResponsibleEmployee = cgResponsibleEmployee;
    this.linBranches = linBranches;
    this.cgBranches = cgBranches;
    this.linTitles = linTitles;
    this.cgTitles = cgTitles;
    this.linTeams = linTeams;
    this.cgTeams = cgTeams;
    this.linDependencies = linDependencies;
    this.cgDependencies = cgDependencies;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTaskAssigneeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Once addView runs, the root belongs to parent; adding it to another ViewGroup without removing
   * it first throws IllegalStateException.
   */
  @NonNull
  public static FragmentCreateTaskAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_task_assignee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTaskAssigneeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Each step reassigns id before its lookup, so on a miss id names the view just searched for.
    // For example, with all views up to cgTitles present and lin_teams absent, the message ends in
    // id/lin_teams.
    missingId: {
      id = R.id.lin_customer;
      LinearLayout linCustomer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linCustomer == null) {
        break missingId;
      }

      // Unlike its row lin_customer, this id is camelCase; each lookup must use the exact name
      // from the layout.
      id = R.id.tvCustomer;
      TextView tvCustomer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.lin_reporting;
      LinearLayout linReporting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linReporting == null) {
        break missingId;
      }

      id = R.id.cgReportingEmployee;
      ChipGroup cgReportingEmployee = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgReportingEmployee == null) {
        break missingId;
      }

      id = R.id.lin_responsible_employee;
      LinearLayout linResponsibleEmployee = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linResponsibleEmployee == null) {
        break missingId;
      }

      id = R.id.cgResponsibleEmployee;
      ChipGroup cgResponsibleEmployee = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgResponsibleEmployee == null) {
        break missingId;
      }

      id = R.id.lin_branches;
      LinearLayout linBranches = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linBranches == null) {
        break missingId;
      }

      id = R.id.cgBranches;
      ChipGroup cgBranches = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgBranches == null) {
        break missingId;
      }

      id = R.id.lin_titles;
      LinearLayout linTitles = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linTitles == null) {
        break missingId;
      }

      id = R.id.cgTitles;
      ChipGroup cgTitles = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgTitles == null) {
        break missingId;
      }

      id = R.id.lin_teams;
      LinearLayout linTeams = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linTeams == null) {
        break missingId;
      }

      id = R.id.cgTeams;
      ChipGroup cgTeams = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgTeams == null) {
        break missingId;
      }

      id = R.id.lin_dependencies;
      LinearLayout linDependencies = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linDependencies == null) {
        break missingId;
      }

      id = R.id.cgDependencies;
      ChipGroup cgDependencies = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgDependencies == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the cast to ScrollView is the
      // last check and throws ClassCastException if the root is another type.
      return new FragmentCreateTaskAssigneeBinding((ScrollView) rootView,
          linCustomer, tvCustomer, linReporting, cgReportingEmployee, linResponsibleEmployee,
          cgResponsibleEmployee, linBranches, cgBranches, linTitles, cgTitles, linTeams, cgTeams,
          linDependencies, cgDependencies);
    }
    // The resource name is built from the id the failing step left behind, so it always matches
    // the first view missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
