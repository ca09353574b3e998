/*
 * Wraps the answer comments layout: a LinearLayout with a comment list, an empty-list text, a text
 * input with its edit field and an image used to add a comment. The inflate overloads create the
 * tree and give it to bind, which resolves the five ids in field order and throws a
 * NullPointerException naming the first one missing. Fields are public and final, so a binding
 * keeps the same views for its whole life.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Binding for R.layout.fragment_my_task_q_answer_comments, the comments on an answer. */
public final class FragmentMyTaskQAnswerCommentsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvComments;

  /**
   * Bound as an ordinary view; nothing here registers it as the list's empty view, so showing it
   * when the list is empty is left to the caller.
   */
  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextInputLayout tilComment;

  /**
   * Found by its own id rather than through tilComment, so both ids must be present for bind to
   * succeed.
   */
  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final ImageView ivAddAnswerComment;

  private FragmentMyTaskQAnswerCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvComments, @NonNull TextView tvEmptyList,
      @NonNull TextInputLayout tilComment, @NonNull TextInputEditText etComment,
      @NonNull ImageView ivAddAnswerComment) {
    this.rootView = rootView;
    this.lvComments = lvComments;
    this.tvEmptyList = tvEmptyList;
    this.tilComment = tilComment;
    this.etComment = etComment;
    this.ivAddAnswerComment = ivAddAnswerComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskQAnswerCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskQAnswerCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView attaches the root, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_task_q_answer_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTaskQAnswerCommentsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The list is checked first, so a layout lacking both lvComments and etComment is reported
      // as missing lvComments.
      id = R.id.lvComments;
      ListView lvComments = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvComments == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.tilComment;
      TextInputLayout tilComment = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

      id = R.id.etComment;
      TextInputEditText etComment = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivAddAnswerComment;
      ImageView ivAddAnswerComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddAnswerComment == null) {
        break missingId;
      }

      return new FragmentMyTaskQAnswerCommentsBinding((LinearLayout) rootView,
          lvComments, tvEmptyList, tilComment, etComment, ivAddAnswerComment);
    }
    // For example, with the list, empty text and tilComment found but etComment missing, id is
    // R.id.etComment and the message ends in "id/etComment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
