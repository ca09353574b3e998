/*
 * Binds the row_my_task_my_comment layout, a RelativeLayout root with two TextViews for comment
 * and name. inflate passes the new tree to bind. bind finds both children by id and either returns
 * the binding or throws an exception naming the first one absent.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

public final class RowMyTaskMyCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  private RowMyTaskMyCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvComment, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyTaskMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyTaskMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params. Attaching, when asked for, is done by
    // addView.
    View root = inflater.inflate(R.layout.row_my_task_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyTaskMyCommentBinding bind(@NonNull View rootView) {
    int id;
    // tvComment is searched first. If both views are missing, the message names tvComment.
    missingId: {
      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Unlike the chat rows, this root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new RowMyTaskMyCommentBinding((RelativeLayout) rootView, tvComment, tvName);
    }
    // getResourceName turns the numeric id into a readable name, for example
    // "com.bravofen.audit:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
