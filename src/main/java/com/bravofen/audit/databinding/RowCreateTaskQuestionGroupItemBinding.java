/*
 * Binds the row_create_task_question_group_item layout: a LinearLayout root with four ImageViews
 * and one TextView. The images are for delete, attachment, comment and selection, and the TextView
 * holds the question. The inflate overloads hand the inflated root to bind. bind resolves the five
 * children one by one and stops at the first that is missing. The result is either a complete
 * binding or an exception naming that id.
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

public final class RowCreateTaskQuestionGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivQaAttachment;

  @NonNull
  public final ImageView ivQaComment;

  @NonNull
  public final ImageView ivQaSelection;

  @NonNull
  public final TextView tvQuestion;

  private RowCreateTaskQuestionGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivQaAttachment,
      @NonNull ImageView ivQaComment, @NonNull ImageView ivQaSelection,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivQaAttachment = ivQaAttachment;
    this.ivQaComment = ivQaComment;
    this.ivQaSelection = ivQaSelection;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCreateTaskQuestionGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCreateTaskQuestionGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true, the root is added through
    // addView, so parent must not be null.
    View root = inflater.inflate(R.layout.row_create_task_question_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCreateTaskQuestionGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is ivDelete, ivQaAttachment, ivQaComment, ivQaSelection, then tvQuestion. For
    // example, with ivQaComment and tvQuestion both absent, only ivQaComment is reported, since
    // the first break ends the search.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivQaAttachment;
      ImageView ivQaAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivQaAttachment == null) {
        break missingId;
      }

      id = R.id.ivQaComment;
      ImageView ivQaComment = ViewBindings.findChildViewById(rootView, id);
      if (ivQaComment == null) {
        break missingId;
      }

      id = R.id.ivQaSelection;
      ImageView ivQaSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivQaSelection == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Every child was found at this point. The cast throws ClassCastException for a root that is
      // not a LinearLayout.
      return new RowCreateTaskQuestionGroupItemBinding((LinearLayout) rootView, ivDelete,
          ivQaAttachment, ivQaComment, ivQaSelection, tvQuestion);
    }
    // The id is resolved to its full resource name, for example
    // "com.bravofen.audit:id/ivQaSelection".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
