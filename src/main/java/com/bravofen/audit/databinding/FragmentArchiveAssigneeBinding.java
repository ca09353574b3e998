/*
 * Gives typed access to the views of the fragment_archive_assignee layout: a ScrollView whose
 * descendants include six chip groups, six section containers and six text views. The two inflate
 * overloads produce the view tree and hand its root to bind. bind resolves all 18 children by ID
 * in a fixed order, then passes them with the cast root to the private constructor. Because bind
 * null-checks every lookup before constructing, each public field of a returned binding is
 * non-null. A missing child ends bind with a NullPointerException naming that child's resource ID.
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

import com.bravofen.audit.R;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBindings;

public final class FragmentArchiveAssigneeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the incoming view to ScrollView, so a root of
   * any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The chip groups, containers and text views form matching sets for branches, customer,
   * dependencies, responsible employee, teams and titles; the customer label field is
   * tvCustomerTitle.
   */
  @NonNull
  public final ChipGroup cgBranches;

  @NonNull
  public final ChipGroup cgCustomer;

  @NonNull
  public final ChipGroup cgDependencies;

  @NonNull
  public final ChipGroup cgResponsibleEmployee;

  @NonNull
  public final ChipGroup cgTeams;

  @NonNull
  public final ChipGroup cgTitles;

  @NonNull
  public final LinearLayout linBranches;

  @NonNull
  public final LinearLayout linCustomer;

  @NonNull
  public final LinearLayout linDependencies;

  @NonNull
  public final LinearLayout linResponsibleEmployee;

  @NonNull
  public final LinearLayout linTeams;

  @NonNull
  public final LinearLayout linTitles;

  @NonNull
  public final TextView tvBranches;

  @NonNull
  public final TextView tvCustomerTitle;

  @NonNull
  public final TextView tvDependencies;

  @NonNull
  public final TextView tvResponsibleEmployee;

  @NonNull
  public final TextView tvTeams;

  @NonNull
  public final TextView tvTitles;

  /**
   * Reached only from bind, after all 18 lookups have returned non-null views, so no argument here
   * can be null.
   */
  private FragmentArchiveAssigneeBinding(@NonNull ScrollView rootView,
      @NonNull ChipGroup cgBranches, @NonNull ChipGroup cgCustomer,
      @NonNull ChipGroup cgDependencies, @NonNull ChipGroup cgResponsibleEmployee,
      @NonNull ChipGroup cgTeams, @NonNull ChipGroup cgTitles, @NonNull LinearLayout linBranches,
      @NonNull LinearLayout linCustomer, @NonNull LinearLayout linDependencies,
      @NonNull LinearLayout linResponsibleEmployee, @NonNull LinearLayout linTeams,
      @NonNull LinearLayout linTitles, @NonNull TextView tvBranches,
      @NonNull TextView tvCustomerTitle, @NonNull TextView tvDependencies,
      @NonNull TextView tvResponsibleEmployee, @NonNull TextView tvTeams,
      @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.cgBranches = cgBranches;
    this.cgCustomer = cgCustomer;
    this.cgDependencies = cgDependencies;
    this.cgResponsibleEmployee = cgResponsibleEmployee;
    this.cgTeams = cgTeams;
    this.cgTitles = cgTitles;
    this.linBranches = linBranches;
    this.linCustomer = linCustomer;
    this.linDependencies = linDependencies;
    this.linResponsibleEmployee = linResponsibleEmployee;
    this.linTeams = linTeams;
    this.linTitles = linTitles;
    this.tvBranches = tvBranches;
    this.tvCustomerTitle = tvCustomerTitle;
    this.tvDependencies = tvDependencies;
    this.tvResponsibleEmployee = tvResponsibleEmployee;
    this.tvTeams = tvTeams;
    this.tvTitles = tvTitles;
  }

  /**
   * Returns the root exactly as bind received it, typed as ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no LayoutParams from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentArchiveAssigneeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build matching layout parameters, but attaching
    // is done only by the explicit addView. That call requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_archive_assignee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath the root, so it gives the same result whether or not the root was
    // just added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveAssigneeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving the failing ID in
    // id for the error that follows.
    missingId: {
      id = R.id.cgBranches;
      // If a view with this ID is found but is not a ChipGroup, the cast throws a
      // ClassCastException rather than the missing-view error.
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

      // Lookups run through the chip groups, then the containers, then the text views. So if
      // linTeams and tvTitles were both absent, the message would name linTeams, the earlier
      // check, and this lookup would never run.
      id = R.id.tvTitles;
      TextView tvTitles = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      // Only here, with all 18 children found, is the root cast to ScrollView and the binding
      // built.
      return new FragmentArchiveAssigneeBinding((ScrollView) rootView, cgBranches, cgCustomer,
          cgDependencies, cgResponsibleEmployee, cgTeams, cgTitles, linBranches, linCustomer,
          linDependencies, linResponsibleEmployee, linTeams, linTitles, tvBranches, tvCustomerTitle,
          tvDependencies, tvResponsibleEmployee, tvTeams, tvTitles);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception, rather than returning null, keeps every binding a caller receives
    // fully populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
