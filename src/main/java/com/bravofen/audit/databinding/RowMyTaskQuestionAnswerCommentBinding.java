/*
 * Binds the row_my_task_question_answer_comment layout: a LinearLayout root with a priority
 * ImageView and three TextViews for date, name and comment text. The inflate overloads funnel into
 * bind, which looks up the four children in turn. bind yields a binding when all are found, and
 * otherwise throws an exception carrying the name of the first missing id.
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

public final class RowMyTaskQuestionAnswerCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPriority;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestionAnswerComment;

  private RowMyTaskQuestionAnswerCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPriority, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvQuestionAnswerComment) {
    this.rootView = rootView;
    this.ivPriority = ivPriority;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvQuestionAnswerComment = tvQuestionAnswerComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyTaskQuestionAnswerCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the caller to attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyTaskQuestionAnswerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. The addView below handles attachToParent and fails on
    // a null parent.
    View root = inflater.inflate(R.layout.row_my_task_question_answer_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyTaskQuestionAnswerCommentBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked as ivPriority, tvDate, tvName, tvQuestionAnswerComment. For example, if
    // tvDate and tvName are both gone, the error names tvDate.
    missingId: {
      id = R.id.ivPriority;
      ImageView ivPriority = ViewBindings.findChildViewById(rootView, id);
      if (ivPriority == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuestionAnswerComment;
      TextView tvQuestionAnswerComment = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerComment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after every child was
      // found.
      return new RowMyTaskQuestionAnswerCommentBinding((LinearLayout) rootView, ivPriority, tvDate,
          tvName, tvQuestionAnswerComment);
    }
    // Produces a name such as "com.bravofen.audit:id/tvQuestionAnswerComment" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
