/*
 * Binds the row_issue layout, a LinearLayout root with two ImageViews and four TextViews. The
 * images are for priority and state; the text views show name, personal and time, place, and time.
 * Both inflate overloads end in bind, which checks the six children in a fixed order. bind returns
 * a binding only when all of them exist, and otherwise throws an exception naming the first
 * missing id.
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

public final class RowIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPriority;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonalAndTime;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvTime;

  private RowIssueBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPriority,
      @NonNull ImageView ivState, @NonNull TextView tvName, @NonNull TextView tvPersonalAndTime,
      @NonNull TextView tvPlace, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPriority = ivPriority;
    this.ivState = ivState;
    this.tvName = tvName;
    this.tvPersonalAndTime = tvPersonalAndTime;
    this.tvPlace = tvPlace;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never delegated to the inflater. addView does it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIssueBinding bind(@NonNull View rootView) {
    int id;
    // The order is ivPriority, ivState, tvName, tvPersonalAndTime, tvPlace, tvTime. id is set
    // before each search, so a break leaves the failing id in place for the message.
    missingId: {
      id = R.id.ivPriority;
      ImageView ivPriority = ViewBindings.findChildViewById(rootView, id);
      if (ivPriority == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPersonalAndTime;
      TextView tvPersonalAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAndTime == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All six lookups succeeded. A root that is not a LinearLayout throws ClassCastException
      // here.
      return new RowIssueBinding((LinearLayout) rootView, ivPriority, ivState, tvName,
          tvPersonalAndTime, tvPlace, tvTime);
    }
    // For example, "com.bravofen.audit:id/tvPersonalAndTime" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
