/*
 * Binds the fragment_my_task_comments layout, whose ConstraintLayout root holds an EditText, a
 * CommentEndlessListView, a TextView and an ImageView. inflate builds the tree and passes it to
 * bind. bind resolves each child by id and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;
import com.bravofen.audit.utils.custom.listview.CommentEndlessListView;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyTaskCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNewComment;

  @NonNull
  public final CommentEndlessListView lvComment;

  @NonNull
  public final TextView tvAddComment;

  /**
   * Declared as an ImageView even though the name starts with tv, so callers get only ImageView
   * methods. Its layout id is tvTaskComment_refresh.
   */
  @NonNull
  public final ImageView tvTaskCommentRefresh;

  private FragmentMyTaskCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNewComment, @NonNull CommentEndlessListView lvComment,
      @NonNull TextView tvAddComment, @NonNull ImageView tvTaskCommentRefresh) {
    this.rootView = rootView;
    this.etNewComment = etNewComment;
    this.lvComment = lvComment;
    this.tvAddComment = tvAddComment;
    this.tvTaskCommentRefresh = tvTaskCommentRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through the addView below, so passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_task_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTaskCommentsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search so the exception path can name the missing view. The
    // order is et_newComment, lv_comment, tv_addComment, tvTaskComment_refresh, and the first
    // failure wins.
    missingId: {
      id = R.id.et_newComment;
      EditText etNewComment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNewComment == null) {
        break missingId;
      }

      id = R.id.lv_comment;
      // The cast requires the view with id lv_comment to be a CommentEndlessListView; a view of
      // any other class fails with ClassCastException.
      CommentEndlessListView lvComment = (CommentEndlessListView) ViewBindings.findChildViewById(rootView, id);
      if (lvComment == null) {
        break missingId;
      }

      id = R.id.tv_addComment;
      TextView tvAddComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tvTaskComment_refresh;
      ImageView tvTaskCommentRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCommentRefresh == null) {
        break missingId;
      }

      return new FragmentMyTaskCommentsBinding((ConstraintLayout) rootView, etNewComment, lvComment,
          tvAddComment, tvTaskCommentRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
