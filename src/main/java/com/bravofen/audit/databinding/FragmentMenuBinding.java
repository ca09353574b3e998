/*
 * Binds the menu layout's nineteen child views to typed fields: the MaterialButton btnPtt, a
 * nested ConstraintLayout, six numbered FrameLayouts, a LinearLayout and ten text views. Four of
 * those text views are EqualWidthHeightTextView fields whose names end in Count. inflate produces
 * the tree, and bind resolves every id in field-name order before the private constructor runs, so
 * a binding is never built with a view missing. Callers reach the root through getRoot and each
 * child through its public final field.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;
import com.bravofen.audit.utils.custom.textview.EqualWidthHeightTextView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Separate from the constraintLayout field: that one is found by searching the root's children,
   * so it is a different view even though both are ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnPtt;

  public final ConstraintLayout constraintLayout;

  /**
   * Each of flMenu1 to flMenu6 is required, so the layout must keep all six ids for bind to
   * succeed.
   */
  public final FrameLayout flMenu1;

  public final FrameLayout flMenu2;

  public final FrameLayout flMenu3;

  public final FrameLayout flMenu4;

  public final FrameLayout flMenu5;

  public final FrameLayout flMenu6;

  public final LinearLayout linearLayout;

  public final TextView tvActivities;

  /**
   * This field and the other Count fields must be EqualWidthHeightTextView in the layout, or their
   * casts in bind throw. tvCalendar and tvMessages have no Count field.
   */
  public final EqualWidthHeightTextView tvActivitiesCount;

  public final TextView tvArchive;

  public final EqualWidthHeightTextView tvArchiveCount;

  public final TextView tvCalendar;

  public final TextView tvIssues;

  public final EqualWidthHeightTextView tvIssuesCount;

  public final TextView tvMessages;

  public final EqualWidthHeightTextView tvMyTaskCount;

  public final TextView tvMyTasks;

  private FragmentMenuBinding(ConstraintLayout rootView, MaterialButton btnPtt,
      ConstraintLayout constraintLayout, FrameLayout flMenu1,
      FrameLayout flMenu2, FrameLayout flMenu3, FrameLayout flMenu4,
      FrameLayout flMenu5, FrameLayout flMenu6,
      LinearLayout linearLayout, TextView tvActivities,
      EqualWidthHeightTextView tvActivitiesCount, TextView tvArchive,
      EqualWidthHeightTextView tvArchiveCount, TextView tvCalendar,
      TextView tvIssues, EqualWidthHeightTextView tvIssuesCount,
      TextView tvMessages, EqualWidthHeightTextView tvMyTaskCount,
      TextView tvMyTasks) {
    this.rootView = rootView;
    this.btnPtt = btnPtt;
    this.constraintLayout = constraintLayout;
    this.flMenu1 = flMenu1;
    this.flMenu2 = flMenu2;
    this.flMenu3 = flMenu3;
    this.flMenu4 = flMenu4;
    this.flMenu5 = flMenu5;
    this.flMenu6 = flMenu6;
    this.linearLayout = linearLayout;
    this.tvActivities = tvActivities;
    this.tvActivitiesCount = tvActivitiesCount;
    this.tvArchive = tvArchive;
    this.tvArchiveCount = tvArchiveCount;
    this.tvCalendar = tvCalendar;
    this.tvIssues = tvIssues;
    this.tvIssuesCount = tvIssuesCount;
    this.tvMessages = tvMessages;
    this.tvMyTaskCount = tvMyTaskCount;
    this.tvMyTasks = tvMyTasks;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attaching is decided next, so the
    // view handed to bind is always the menu's root.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMenuBinding bind(View rootView) {
    int id;
    // Example: a layout lacking both tvCalendar and flMenu3 breaks at flMenu3, the fifth lookup,
    // leaving id set to it. tvCalendar is never searched, so once flMenu3 is restored the next run
    // fails on tvCalendar instead.
    missingId: {
      id = R.id.btnPtt;
      // A null here means no view below the root has this id. A view that has the id but a
      // different class makes the cast throw ClassCastException before the null check is reached.
      MaterialButton btnPtt = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPtt == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.flMenu1;
      FrameLayout flMenu1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMenu1 == null) {
        break missingId;
      }

      id = R.id.flMenu2;
      FrameLayout flMenu2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMenu2 == null) {
        break missingId;
      }

      id = R.id.flMenu3;
      FrameLayout flMenu3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMenu3 == null) {
        break missingId;
      }

      id = R.id.flMenu4;
      FrameLayout flMenu4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMenu4 == null) {
        break missingId;
      }

      id = R.id.flMenu5;
      FrameLayout flMenu5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMenu5 == null) {
        break missingId;
      }

      id = R.id.flMenu6;
      FrameLayout flMenu6 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMenu6 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvActivities;
      TextView tvActivities = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivities == null) {
        break missingId;
      }

      id = R.id.tvActivitiesCount;
      EqualWidthHeightTextView tvActivitiesCount = (EqualWidthHeightTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesCount == null) {
        break missingId;
      }

      id = R.id.tvArchive;
      TextView tvArchive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArchive == null) {
        break missingId;
      }

      id = R.id.tvArchiveCount;
      EqualWidthHeightTextView tvArchiveCount = (EqualWidthHeightTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveCount == null) {
        break missingId;
      }

      id = R.id.tvCalendar;
      TextView tvCalendar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tvIssues;
      TextView tvIssues = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssues == null) {
        break missingId;
      }

      id = R.id.tvIssuesCount;
      EqualWidthHeightTextView tvIssuesCount = (EqualWidthHeightTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssuesCount == null) {
        break missingId;
      }

      id = R.id.tvMessages;
      TextView tvMessages = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      // Checked before tvMyTasks because the checks follow field names in character order, where
      // uppercase C sorts before lowercase s.
      id = R.id.tvMyTaskCount;
      EqualWidthHeightTextView tvMyTaskCount = (EqualWidthHeightTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyTaskCount == null) {
        break missingId;
      }

      id = R.id.tvMyTasks;
      TextView tvMyTasks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyTasks == null) {
        break missingId;
      }

      // All nineteen lookups have succeeded at this point. The root cast requires a
      // ConstraintLayout and throws ClassCastException otherwise, rather than the missing-view
      // error.
      return new FragmentMenuBinding((ConstraintLayout) rootView, btnPtt, constraintLayout, flMenu1,
          flMenu2, flMenu3, flMenu4, flMenu5, flMenu6, linearLayout, tvActivities,
          tvActivitiesCount, tvArchive, tvArchiveCount, tvCalendar, tvIssues, tvIssuesCount,
          tvMessages, tvMyTaskCount, tvMyTasks);
    }
    // The message carries the resource name of the id left by the break, for example flMenu3's
    // name in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
