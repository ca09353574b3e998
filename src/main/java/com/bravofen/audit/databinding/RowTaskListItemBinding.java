/*
 * Exposes the row_task_list_item layout as an object with its LinearLayout root, three ImageViews
 * and five TextViews. Either inflate call builds the row and passes the root to bind, and bind
 * alone serves a row view created elsewhere. bind searches for each child id in a fixed order and
 * constructs the binding only when all eight are found; otherwise it throws with the first missing
 * id.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

/** Binding for R.layout.row_task_list_item, a task row. */
public final class RowTaskListItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts its argument to that class; getRoot hands back this
   * same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivPriority;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvBranches;

  @NonNull
  public final TextView tvBranchCode;

  @NonNull
  public final TextView tvPersonalAndTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivClone;

  private RowTaskListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ImageView ivPriority, @NonNull TextView tvName, @NonNull TextView tvBranches,
      @NonNull TextView tvBranchCode, @NonNull TextView tvPersonalAndTime, @NonNull TextView tvTime,
      @NonNull ImageView ivClone) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivPriority = ivPriority;
    this.tvName = tvName;
    this.tvBranches = tvBranches;
    this.tvBranchCode = tvBranchCode;
    this.tvPersonalAndTime = tvPersonalAndTime;
    this.tvTime = tvTime;
    this.ivClone = ivClone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the row's own root for bind.
    // Attaching, when asked for, is done through addView on the parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.row_task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTaskListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivStatus;
      // Lookups go through findChildViewById, which searches beneath rootView. A hit of the wrong
      // widget class fails at the cast with ClassCastException, not through the missing-id path.
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivPriority;
      ImageView ivPriority = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPriority == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvBranches;
      TextView tvBranches = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranches == null) {
        break missingId;
      }

      id = R.id.tvBranchCode;
      TextView tvBranchCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranchCode == null) {
        break missingId;
      }

      id = R.id.tvPersonalAndTime;
      TextView tvPersonalAndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAndTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ivClone;
      ImageView ivClone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClone == null) {
        break missingId;
      }

      // Three arguments share the ImageView type and five share TextView, so this list must follow
      // the constructor's parameter order; a swap would still compile.
      return new RowTaskListItemBinding((LinearLayout) rootView,
          ivStatus, ivPriority, tvName, tvBranches, tvBranchCode, tvPersonalAndTime, tvTime,
          ivClone);
    }
    // The integer id becomes a name such as package:id/ivClone, which makes the failing view
    // readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
