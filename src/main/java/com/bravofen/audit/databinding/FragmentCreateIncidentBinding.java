/*
 * Binds the new-incident form: the reporting label, chip groups for incident type and branch with
 * their containing rows, two switches, and a tab bar above a ViewPager. bind is the single place
 * where views are found, and both inflate overloads delegate to it after creating the tree.
 * Lookups run top to bottom in a labelled block. The constructor is called only when all nine
 * children are present; otherwise the block exits and a NullPointerException names the first
 * absent id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/** Binding for R.layout.fragment_create_incident, a new incident. */
public final class FragmentCreateIncidentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvReporting;

  @NonNull
  public final LinearLayout linIncident;

  @NonNull
  public final ChipGroup cgIncidentType;

  @NonNull
  public final LinearLayout linBranch;

  @NonNull
  public final ChipGroup cgBranch;

  @NonNull
  public final SwitchCompat swQuickNotification;

  @NonNull
  public final SwitchCompat swJudicial;

  @NonNull
  public final TabLayout tlBar;

  @NonNull
  public final ViewPager vpEventItems;

  /**
   * Stores each argument as given; the fields are final, so pointing at different views requires a
   * new binding from bind.
   */
  private FragmentCreateIncidentBinding(@NonNull ScrollView rootView, @NonNull TextView tvReporting,
      @NonNull LinearLayout linIncident, @NonNull ChipGroup cgIncidentType,
      @NonNull LinearLayout linBranch, @NonNull ChipGroup cgBranch,
      @NonNull SwitchCompat swQuickNotification, @NonNull SwitchCompat swJudicial,
      @NonNull TabLayout tlBar, @NonNull ViewPager vpEventItems) {
    this.rootView = rootView;
    this.tvReporting = tvReporting;
    this.linIncident = linIncident;
    this.cgIncidentType = cgIncidentType;
    this.linBranch = linBranch;
    this.cgBranch = cgBranch;
    this.swQuickNotification = swQuickNotification;
    this.swJudicial = swJudicial;
    this.tlBar = tlBar;
    this.vpEventItems = vpEventItems;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Because no parent is given, the inflater ignores layout_ attributes on the root ScrollView.
   */
  @NonNull
  public static FragmentCreateIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only when attachToParent is false; otherwise addView below
    // dereferences it.
    View root = inflater.inflate(R.layout.fragment_create_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateIncidentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Code after the block runs only through a break, because the block's normal end is the
    // return; id at that point is whichever lookup failed.
    missingId: {
      id = R.id.tvReporting;
      TextView tvReporting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReporting == null) {
        break missingId;
      }

      id = R.id.linIncident;
      LinearLayout linIncident = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linIncident == null) {
        break missingId;
      }

      id = R.id.cgIncidentType;
      ChipGroup cgIncidentType = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgIncidentType == null) {
        break missingId;
      }

      id = R.id.linBranch;
      LinearLayout linBranch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linBranch == null) {
        break missingId;
      }

      id = R.id.cgBranch;
      ChipGroup cgBranch = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgBranch == null) {
        break missingId;
      }

      id = R.id.swQuickNotification;
      SwitchCompat swQuickNotification = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swQuickNotification == null) {
        break missingId;
      }

      id = R.id.swJudicial;
      SwitchCompat swJudicial = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swJudicial == null) {
        break missingId;
      }

      // Nothing here links the tab bar to the pager; any such wiring must use the tlBar and
      // vpEventItems fields.
      id = R.id.tlBar;
      TabLayout tlBar = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlBar == null) {
        break missingId;
      }

      id = R.id.vpEventItems;
      ViewPager vpEventItems = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpEventItems == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share a
      // type, such as the two SwitchCompat and the two ChipGroup views, so a swap would compile
      // but bind the wrong views.
      return new FragmentCreateIncidentBinding((ScrollView) rootView,
          tvReporting, linIncident, cgIncidentType, linBranch, cgBranch, swQuickNotification,
          swJudicial, tlBar, vpEventItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
