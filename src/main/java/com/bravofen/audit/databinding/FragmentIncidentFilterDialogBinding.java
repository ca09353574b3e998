/*
 * Wraps the incident filter layout, a LinearLayout holding two date texts, a branch row with its
 * chip group, two switches and two buttons. The inflate overloads create the tree and hand it to
 * bind, which looks up the eight ids in field order and either returns a binding with every field
 * set or throws a NullPointerException naming the first missing id. The binding only exposes the
 * views; filling chips, dates or switch states and handling clicks is left to its callers.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;
import com.google.android.material.chip.ChipGroup;

/** Binding for R.layout.fragment_incident_filter_dialog, the incident filter. */
public final class FragmentIncidentFilterDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so a different root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvEndDate;

  /**
   * The row and the chip group inside it are bound separately, so a caller can hide the whole row
   * while still filling cgBranch.
   */
  @NonNull
  public final LinearLayout linBranch;

  /**
   * A Material ChipGroup; the binding adds no chips, so it starts with whatever the layout itself
   * declares.
   */
  @NonNull
  public final ChipGroup cgBranch;

  @NonNull
  public final SwitchCompat swQuick;

  @NonNull
  public final SwitchCompat swJudicial;

  @NonNull
  public final Button btnFilterClear;

  @NonNull
  public final Button btnTaskFilter;

  private FragmentIncidentFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStartDate, @NonNull TextView tvEndDate, @NonNull LinearLayout linBranch,
      @NonNull ChipGroup cgBranch, @NonNull SwitchCompat swQuick, @NonNull SwitchCompat swJudicial,
      @NonNull Button btnFilterClear, @NonNull Button btnTaskFilter) {
    this.rootView = rootView;
    this.tvStartDate = tvStartDate;
    this.tvEndDate = tvEndDate;
    this.linBranch = linBranch;
    this.cgBranch = cgBranch;
    this.swQuick = swQuick;
    this.swJudicial = swJudicial;
    this.btnFilterClear = btnFilterClear;
    this.btnTaskFilter = btnTaskFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens through addView, which needs
    // parent non-null when attachToParent is true, and bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_incident_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentFilterDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvStartDate;
      TextView tvStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.linBranch;
      // Each cast assumes the layout declares that exact view type under the id; a different type
      // fails with a ClassCastException rather than the missing-view error.
      LinearLayout linBranch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linBranch == null) {
        break missingId;
      }

      id = R.id.cgBranch;
      ChipGroup cgBranch = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgBranch == null) {
        break missingId;
      }

      id = R.id.swQuick;
      SwitchCompat swQuick = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swQuick == null) {
        break missingId;
      }

      id = R.id.swJudicial;
      SwitchCompat swJudicial = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swJudicial == null) {
        break missingId;
      }

      id = R.id.btnFilterClear;
      Button btnFilterClear = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFilterClear == null) {
        break missingId;
      }

      id = R.id.btnTaskFilter;
      Button btnTaskFilter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTaskFilter == null) {
        break missingId;
      }

      return new FragmentIncidentFilterDialogBinding((LinearLayout) rootView,
          tvStartDate, tvEndDate, linBranch, cgBranch, swQuick, swJudicial, btnFilterClear,
          btnTaskFilter);
    }
    // For example, with the dates, branch views and switches found but btnFilterClear missing, id
    // is R.id.btnFilterClear and the message ends in "id/btnFilterClear"; btnTaskFilter is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
