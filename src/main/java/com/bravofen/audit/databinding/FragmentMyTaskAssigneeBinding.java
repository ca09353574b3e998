/*
 * Binds the assignee layout, whose root is a ScrollView, to typed fields for seven groups:
 * branches, customer, dependencies, reporting, responsible employee, teams and titles. Each group
 * has one ChipGroup, one LinearLayout and one TextView field. bind resolves all twenty-one
 * children before constructing the binding. It checks every ChipGroup first, then every
 * LinearLayout, then every TextView, because the checks follow field-name order rather than
 * grouping. A missing id stops the checks and is reported by resource name; otherwise callers use
 * getRoot for the ScrollView and the public fields for the children.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyTaskAssigneeBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the ConstraintLayout roots of the other bindings, so getRoot
   * returns a ScrollView and bind casts the root to that class.
   */
  private final ScrollView rootView;

  /**
   * The seven cg fields are all ChipGroup and are looked up before any lin or tv field.
   */
  public final ChipGroup cgBranches;

  public final ChipGroup cgCustomer;

  public final ChipGroup cgDependencies;

  public final ChipGroup cgReportingEmployee;

  public final ChipGroup cgResponsibleEmployee;

  public final ChipGroup cgTeams;

  public final ChipGroup cgTitles;

  public final LinearLayout linBranches;

  public final LinearLayout linCustomer;

  public final LinearLayout linDependencies;

  public final LinearLayout linReporting;

  public final LinearLayout linResponsibleEmployee;

  public final LinearLayout linTeams;

  public final LinearLayout linTitles;

  public final TextView tvBranches;

  public final TextView tvCustomerTitle;

  public final TextView tvDependencies;

  public final TextView tvReporting;

  public final TextView tvResponsibleEmployee;

  public final TextView tvTeams;

  public final TextView tvTitles;

  /**
   * Private, so the only way to obtain an instance is through inflate or bind, which pass in
   * twenty-one found views.
   */
  private FragmentMyTaskAssigneeBinding(ScrollView rootView,
      ChipGroup cgBranches, ChipGroup cgCustomer, ChipGroup cgDependencies,
      ChipGroup cgReportingEmployee, ChipGroup cgResponsibleEmployee,
      ChipGroup cgTeams, ChipGroup cgTitles, LinearLayout linBranches,
      LinearLayout linCustomer, LinearLayout linDependencies,
      LinearLayout linReporting, LinearLayout linResponsibleEmployee,
      LinearLayout linTeams, LinearLayout linTitles, TextView tvBranches,
      TextView tvCustomerTitle, TextView tvDependencies,
      TextView tvReporting, TextView tvResponsibleEmployee,
      TextView tvTeams, TextView tvTitles) {
    this.rootView = rootView;
    this.cgBranches = cgBranches;
    this.cgCustomer = cgCustomer;
    this.cgDependencies = cgDependencies;
    this.cgReportingEmployee = cgReportingEmployee;
    this.cgResponsibleEmployee = cgResponsibleEmployee;
    this.cgTeams = cgTeams;
    this.cgTitles = cgTitles;
    this.linBranches = linBranches;
    this.linCustomer = linCustomer;
    this.linDependencies = linDependencies;
    this.linReporting = linReporting;
    this.linResponsibleEmployee = linResponsibleEmployee;
    this.linTeams = linTeams;
    this.linTitles = linTitles;
    this.tvBranches = tvBranches;
    this.tvCustomerTitle = tvCustomerTitle;
    this.tvDependencies = tvDependencies;
    this.tvReporting = tvReporting;
    this.tvResponsibleEmployee = tvResponsibleEmployee;
    this.tvTeams = tvTeams;
    this.tvTitles = tvTitles;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentMyTaskAssigneeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyTaskAssigneeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching by hand keeps the returned view the ScrollView,
    // so bind's cast holds. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_task_assignee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyTaskAssigneeBinding bind(View rootView) {
    int id;
    // Trace: if the layout drops the branches group's LinearLayout and TextView, linBranches is
    // the eighth lookup and the first to return null. The block breaks there with id set to
    // linBranches, tvBranches (fifteenth) is never reached, and the exception names linBranches.
    missingId: {
      id = R.id.cgBranches;
      // A null ChipGroup sends control past the constructor to the error path. A view with this id
      // but another class fails the cast before the check.
      ChipGroup cgBranches = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgBranches == null) {
        break missingId;
      }

      id = R.id.cgCustomer;
      ChipGroup cgCustomer = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgCustomer == null) {
        break missingId;
      }

      id = R.id.cgDependencies;
      ChipGroup cgDependencies = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgDependencies == null) {
        break missingId;
      }

      id = R.id.cgReportingEmployee;
      ChipGroup cgReportingEmployee = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgReportingEmployee == null) {
        break missingId;
      }

      id = R.id.cgResponsibleEmployee;
      ChipGroup cgResponsibleEmployee = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgResponsibleEmployee == null) {
        break missingId;
      }

      id = R.id.cgTeams;
      ChipGroup cgTeams = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgTeams == null) {
        break missingId;
      }

      id = R.id.cgTitles;
      ChipGroup cgTitles = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgTitles == null) {
        break missingId;
      }

      // The lin fields start here, so a missing LinearLayout is reported only when all seven
      // ChipGroups were found.
      id = R.id.linBranches;
      LinearLayout linBranches = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linBranches == null) {
        break missingId;
      }

      id = R.id.linCustomer;
      LinearLayout linCustomer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linCustomer == null) {
        break missingId;
      }

      id = R.id.linDependencies;
      LinearLayout linDependencies = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linDependencies == null) {
        break missingId;
      }

      id = R.id.linReporting;
      LinearLayout linReporting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linReporting == null) {
        break missingId;
      }

      id = R.id.linResponsibleEmployee;
      LinearLayout linResponsibleEmployee = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linResponsibleEmployee == null) {
        break missingId;
      }

      id = R.id.linTeams;
      LinearLayout linTeams = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linTeams == null) {
        break missingId;
      }

      id = R.id.linTitles;
      LinearLayout linTitles = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linTitles == null) {
        break missingId;
      }

      // The tv fields come last, so a missing TextView is reported only if every ChipGroup and
      // LinearLayout lookup succeeded.
      id = R.id.tvBranches;
      TextView tvBranches = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranches == null) {
        break missingId;
      }

      id = R.id.tvCustomerTitle;
      TextView tvCustomerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTitle == null) {
        break missingId;
      }

      id = R.id.tvDependencies;
      TextView tvDependencies = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDependencies == null) {
        break missingId;
      }

      id = R.id.tvReporting;
      TextView tvReporting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReporting == null) {
        break missingId;
      }

      id = R.id.tvResponsibleEmployee;
      TextView tvResponsibleEmployee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibleEmployee == null) {
        break missingId;
      }

      id = R.id.tvTeams;
      TextView tvTeams = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeams == null) {
        break missingId;
      }

      id = R.id.tvTitles;
      TextView tvTitles = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      // The root cast needs a ScrollView. Given a root of another class it throws
      // ClassCastException, unless a child lookup has already failed and the missing-view error
      // was thrown instead.
      return new FragmentMyTaskAssigneeBinding((ScrollView) rootView, cgBranches, cgCustomer,
          cgDependencies, cgReportingEmployee, cgResponsibleEmployee, cgTeams, cgTitles,
          linBranches, linCustomer, linDependencies, linReporting, linResponsibleEmployee, linTeams,
          linTitles, tvBranches, tvCustomerTitle, tvDependencies, tvReporting,
          tvResponsibleEmployee, tvTeams, tvTitles);
    }
    // id here is whichever of the twenty-one ids broke the block, and getResourceName gives its
    // name, so the message identifies exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
