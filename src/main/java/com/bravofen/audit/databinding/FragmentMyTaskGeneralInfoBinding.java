/*
 * Binds the fragment_my_task_general_info layout, whose NestedScrollView root holds one ImageView,
 * one LinearLayout, twenty-four TextViews and three plain Views. The inflate overloads turn the
 * layout resource into a view tree and pass it to bind. bind resolves all twenty-nine children by
 * id in a fixed order and hands them, with the root, to the private constructor. A single absent
 * id stops binding with a NullPointerException carrying that id's resource name, so the layout and
 * this class must keep the same set of ids.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds view references only. It sets no text and keeps no other state, so whoever owns an
 * instance fills the fields with data.
 */
public final class FragmentMyTaskGeneralInfoBinding implements ViewBinding {
  /**
   * bind casts the received view to NestedScrollView, so the layout root must be that class or a
   * subclass.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivSignatureDocument;

  /**
   * Typed as LinearLayout, so changing that view to another container class in the layout breaks
   * the cast in bind.
   */
  @NonNull
  public final LinearLayout linScoreDetail;

  /**
   * The fields from tvBranchAddress through tvTaskStartDate use ids spelled exactly like the field
   * names, for example R.id.tvTaskName.
   */
  @NonNull
  public final TextView tvBranchAddress;

  @NonNull
  public final TextView tvResultDuration;

  @NonNull
  public final TextView tvScoreDescription;

  @NonNull
  public final TextView tvScorePoint;

  @NonNull
  public final TextView tvScoreType;

  @NonNull
  public final TextView tvTaskCreateDate;

  @NonNull
  public final TextView tvTaskDuration;

  @NonNull
  public final TextView tvTaskEndDate;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskPlace;

  @NonNull
  public final TextView tvTaskPriority;

  @NonNull
  public final TextView tvTaskReporting;

  @NonNull
  public final TextView tvTaskStartDate;

  /**
   * The tvTitle fields come from ids with an underscore, which the field name drops while
   * capitalizing the next letter: R.id.tvTitle_branchAddress becomes tvTitleBranchAddress.
   */
  @NonNull
  public final TextView tvTitleBranchAddress;

  @NonNull
  public final TextView tvTitleCreateDate;

  @NonNull
  public final TextView tvTitleDuration;

  @NonNull
  public final TextView tvTitleEndDate;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitlePlace;

  @NonNull
  public final TextView tvTitlePriority;

  @NonNull
  public final TextView tvTitleReporting;

  @NonNull
  public final TextView tvTitleResultDuration;

  @NonNull
  public final TextView tvTitleSignatureDocument;

  @NonNull
  public final TextView tvTitleStartDate;

  /**
   * vLine1, viewLine2 and viewLineDoneContent are fetched as plain View with no cast, so a view of
   * any class with these ids satisfies bind.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLineDoneContent;

  /**
   * Arguments must arrive in exactly this order. Many parameters share the TextView type, so a
   * swapped pair would still compile but put the wrong view in a field.
   */
  private FragmentMyTaskGeneralInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivSignatureDocument, @NonNull LinearLayout linScoreDetail,
      @NonNull TextView tvBranchAddress, @NonNull TextView tvResultDuration,
      @NonNull TextView tvScoreDescription, @NonNull TextView tvScorePoint,
      @NonNull TextView tvScoreType, @NonNull TextView tvTaskCreateDate,
      @NonNull TextView tvTaskDuration, @NonNull TextView tvTaskEndDate,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskPlace, @NonNull TextView tvTaskPriority,
      @NonNull TextView tvTaskReporting, @NonNull TextView tvTaskStartDate,
      @NonNull TextView tvTitleBranchAddress, @NonNull TextView tvTitleCreateDate,
      @NonNull TextView tvTitleDuration, @NonNull TextView tvTitleEndDate,
      @NonNull TextView tvTitleName, @NonNull TextView tvTitlePlace,
      @NonNull TextView tvTitlePriority, @NonNull TextView tvTitleReporting,
      @NonNull TextView tvTitleResultDuration, @NonNull TextView tvTitleSignatureDocument,
      @NonNull TextView tvTitleStartDate, @NonNull View vLine1, @NonNull View viewLine2,
      @NonNull View viewLineDoneContent) {
    this.rootView = rootView;
    this.ivSignatureDocument = ivSignatureDocument;
    this.linScoreDetail = linScoreDetail;
    this.tvBranchAddress = tvBranchAddress;
    this.tvResultDuration = tvResultDuration;
    this.tvScoreDescription = tvScoreDescription;
    this.tvScorePoint = tvScorePoint;
    this.tvScoreType = tvScoreType;
    this.tvTaskCreateDate = tvTaskCreateDate;
    this.tvTaskDuration = tvTaskDuration;
    this.tvTaskEndDate = tvTaskEndDate;
    this.tvTaskName = tvTaskName;
    this.tvTaskPlace = tvTaskPlace;
    this.tvTaskPriority = tvTaskPriority;
    this.tvTaskReporting = tvTaskReporting;
    this.tvTaskStartDate = tvTaskStartDate;
    this.tvTitleBranchAddress = tvTitleBranchAddress;
    this.tvTitleCreateDate = tvTitleCreateDate;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitleEndDate = tvTitleEndDate;
    this.tvTitleName = tvTitleName;
    this.tvTitlePlace = tvTitlePlace;
    this.tvTitlePriority = tvTitlePriority;
    this.tvTitleReporting = tvTitleReporting;
    this.tvTitleResultDuration = tvTitleResultDuration;
    this.tvTitleSignatureDocument = tvTitleSignatureDocument;
    this.tvTitleStartDate = tvTitleStartDate;
    this.vLine1 = vLine1;
    this.viewLine2 = viewLine2;
    this.viewLineDoneContent = viewLineDoneContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the stored root with no lookup: the NestedScrollView that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskGeneralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it serves only to build layout parameters, because false is always
    // passed here. The addView below does the attaching and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_task_general_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are separate steps, so a tree inflated elsewhere and passed straight to
    // bind goes through the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentMyTaskGeneralInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first, so after a break id names the view that was missing. Lookups run
    // in the order below and stop at the first failure, so a later missing id goes unreported
    // until the earlier one is present.
    missingId: {
      id = R.id.ivSignatureDocument;
      // findChildViewById searches the views below rootView. A found view of the wrong class
      // throws ClassCastException on this cast instead of reaching the missing-id message.
      ImageView ivSignatureDocument = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSignatureDocument == null) {
        break missingId;
      }

      id = R.id.linScoreDetail;
      LinearLayout linScoreDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linScoreDetail == null) {
        break missingId;
      }

      id = R.id.tvBranchAddress;
      TextView tvBranchAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranchAddress == null) {
        break missingId;
      }

      id = R.id.tvResultDuration;
      TextView tvResultDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResultDuration == null) {
        break missingId;
      }

      id = R.id.tvScoreDescription;
      TextView tvScoreDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDescription == null) {
        break missingId;
      }

      id = R.id.tvScorePoint;
      TextView tvScorePoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScorePoint == null) {
        break missingId;
      }

      id = R.id.tvScoreType;
      TextView tvScoreType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreType == null) {
        break missingId;
      }

      id = R.id.tvTaskCreateDate;
      TextView tvTaskCreateDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCreateDate == null) {
        break missingId;
      }

      id = R.id.tvTaskDuration;
      TextView tvTaskDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDuration == null) {
        break missingId;
      }

      id = R.id.tvTaskEndDate;
      TextView tvTaskEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEndDate == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskPlace;
      TextView tvTaskPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPlace == null) {
        break missingId;
      }

      id = R.id.tvTaskPriority;
      TextView tvTaskPriority = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPriority == null) {
        break missingId;
      }

      id = R.id.tvTaskReporting;
      TextView tvTaskReporting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskReporting == null) {
        break missingId;
      }

      id = R.id.tvTaskStartDate;
      TextView tvTaskStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStartDate == null) {
        break missingId;
      }

      // From here the ids use the underscore form, so searching the layout for
      // tvTitleBranchAddress finds nothing; search for tvTitle_branchAddress instead.
      id = R.id.tvTitle_branchAddress;
      TextView tvTitleBranchAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBranchAddress == null) {
        break missingId;
      }

      id = R.id.tvTitle_createDate;
      TextView tvTitleCreateDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCreateDate == null) {
        break missingId;
      }

      id = R.id.tvTitle_duration;
      TextView tvTitleDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle_endDate;
      TextView tvTitleEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEndDate == null) {
        break missingId;
      }

      id = R.id.tvTitle_name;
      TextView tvTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvTitle_place;
      TextView tvTitlePlace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlace == null) {
        break missingId;
      }

      id = R.id.tvTitle_priority;
      TextView tvTitlePriority = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePriority == null) {
        break missingId;
      }

      id = R.id.tvTitle_reporting;
      TextView tvTitleReporting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReporting == null) {
        break missingId;
      }

      id = R.id.tvTitle_resultDuration;
      TextView tvTitleResultDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleResultDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle_signatureDocument;
      TextView tvTitleSignatureDocument = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSignatureDocument == null) {
        break missingId;
      }

      id = R.id.tvTitle_startDate;
      TextView tvTitleStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStartDate == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The id has underscores and a trailing digit, and view_line_2 maps to the field viewLine2.
      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLineDoneContent;
      View viewLineDoneContent = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDoneContent == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned a view. The root cast comes last, so a
      // root of the wrong type is detected only after every child was found.
      return new FragmentMyTaskGeneralInfoBinding((NestedScrollView) rootView, ivSignatureDocument,
          linScoreDetail, tvBranchAddress, tvResultDuration, tvScoreDescription, tvScorePoint,
          tvScoreType, tvTaskCreateDate, tvTaskDuration, tvTaskEndDate, tvTaskName, tvTaskPlace,
          tvTaskPriority, tvTaskReporting, tvTaskStartDate, tvTitleBranchAddress,
          tvTitleCreateDate, tvTitleDuration, tvTitleEndDate, tvTitleName, tvTitlePlace,
          tvTitlePriority, tvTitleReporting, tvTitleResultDuration, tvTitleSignatureDocument,
          tvTitleStartDate, vLine1, viewLine2, viewLineDoneContent);
    }
    // Example: if only tvTaskPriority is absent, the first twelve lookups succeed and the
    // thirteenth breaks. id then equals R.id.tvTaskPriority, and the message ends with
    // id/tvTaskPriority.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
