/*
 * Binds the ScrollView root of fragment_archive_general_info to twenty-one child views: an
 * ImageView, a LinearLayout, eighteen TextViews and one plain View. Both inflate overloads end in
 * bind, which resolves every id in a fixed sequence. Only when all are present does bind call the
 * private constructor, which stores each view in a final public field. A single absent id aborts
 * the whole binding with a NullPointerException that names it, so no partially filled instance can
 * exist.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

/** Binding for R.layout.fragment_archive_general_info, the general information of an archived task. */
public final class FragmentArchiveGeneralInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivSignatureDocument;

  @NonNull
  public final LinearLayout linScoreDetail;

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

  @NonNull
  public final TextView tvTitleDuration;

  @NonNull
  public final TextView tvTitleEndDate;

  @NonNull
  public final TextView tvTitlePlace;

  @NonNull
  public final TextView tvTitleResultDuration;

  @NonNull
  public final TextView tvTitleSignatureDocument;

  @NonNull
  public final TextView tvTitleStartDate;

  /**
   * Declared as plain View, so any widget type carrying this id satisfies the lookup; the later
   * cast cannot fail.
   */
  @NonNull
  public final View viewLine2;

  /**
   * The parameter order must match the call in bind. Many neighbouring parameters share the
   * TextView type, so swapping two of them would still compile but would bind the wrong widget to
   * a field.
   */
  private FragmentArchiveGeneralInfoBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivSignatureDocument, @NonNull LinearLayout linScoreDetail,
      @NonNull TextView tvResultDuration, @NonNull TextView tvScoreDescription,
      @NonNull TextView tvScorePoint, @NonNull TextView tvScoreType,
      @NonNull TextView tvTaskCreateDate, @NonNull TextView tvTaskDuration,
      @NonNull TextView tvTaskEndDate, @NonNull TextView tvTaskName, @NonNull TextView tvTaskPlace,
      @NonNull TextView tvTaskPriority, @NonNull TextView tvTaskReporting,
      @NonNull TextView tvTaskStartDate, @NonNull TextView tvTitleDuration,
      @NonNull TextView tvTitleEndDate, @NonNull TextView tvTitlePlace,
      @NonNull TextView tvTitleResultDuration, @NonNull TextView tvTitleSignatureDocument,
      @NonNull TextView tvTitleStartDate, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.ivSignatureDocument = ivSignatureDocument;
    this.linScoreDetail = linScoreDetail;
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
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitleEndDate = tvTitleEndDate;
    this.tvTitlePlace = tvTitlePlace;
    this.tvTitleResultDuration = tvTitleResultDuration;
    this.tvTitleSignatureDocument = tvTitleSignatureDocument;
    this.tvTitleStartDate = tvTitleStartDate;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveGeneralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. Attaching happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_archive_general_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveGeneralInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // The search stops at the first absent id. For example, if tvTaskName and tvTitlePlace are
    // both missing, the lookups through tvTaskEndDate pass, id is left as R.id.tvTaskName, and
    // tvTitlePlace is never reached or reported.
    missingId: {
      // Each step assigns id before its lookup, so a break at any point leaves the failing id in
      // place. Assigning after the lookup would report the previous view instead.
      id = R.id.ivSignatureDocument;
      ImageView ivSignatureDocument = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSignatureDocument == null) {
        break missingId;
      }

      // A view with this id that is not a LinearLayout makes the cast throw ClassCastException
      // rather than being reported as missing.
      id = R.id.linScoreDetail;
      LinearLayout linScoreDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linScoreDetail == null) {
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

      id = R.id.tvTitleDuration;
      TextView tvTitleDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDuration == null) {
        break missingId;
      }

      id = R.id.tvTitleEndDate;
      TextView tvTitleEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEndDate == null) {
        break missingId;
      }

      id = R.id.tvTitlePlace;
      TextView tvTitlePlace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlace == null) {
        break missingId;
      }

      id = R.id.tvTitleResultDuration;
      TextView tvTitleResultDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleResultDuration == null) {
        break missingId;
      }

      id = R.id.tvTitleSignatureDocument;
      TextView tvTitleSignatureDocument = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSignatureDocument == null) {
        break missingId;
      }

      id = R.id.tvTitleStartDate;
      TextView tvTitleStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStartDate == null) {
        break missingId;
      }

      // This is the last lookup. Reaching it means all twenty earlier ids were found, so a failure
      // here always reports viewLine2.
      id = R.id.viewLine2;
      View viewLine2 = (View) ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root cast needs a ScrollView at the top of the layout. Adding a view to this binding
      // takes a field, a constructor parameter and assignment, and a lookup block before this
      // call, with the arguments kept in constructor order.
      return new FragmentArchiveGeneralInfoBinding((ScrollView) rootView,
          ivSignatureDocument, linScoreDetail, tvResultDuration, tvScoreDescription, tvScorePoint,
          tvScoreType, tvTaskCreateDate, tvTaskDuration, tvTaskEndDate, tvTaskName, tvTaskPlace,
          tvTaskPriority, tvTaskReporting, tvTaskStartDate, tvTitleDuration, tvTitleEndDate,
          tvTitlePlace, tvTitleResultDuration, tvTitleSignatureDocument, tvTitleStartDate,
          viewLine2);
    }
    // Reached only through a break, so id holds the first unresolved id. Its package:type/entry
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
