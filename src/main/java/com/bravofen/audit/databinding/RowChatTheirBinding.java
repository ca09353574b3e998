/*
 * Binds the row_chat_their layout, which has the same shape as the chat row above: a
 * ConstraintLayout root holding a LinearLayout and two TextViews. Inflation goes through bind,
 * which resolves the children by id one after another. It returns a binding only when all three
 * are present, and otherwise throws with the resource name of the missing one.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

public final class RowChatTheirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  private RowChatTheirBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout19, @NonNull TextView tvComment,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.linearLayout19 = linearLayout19;
    this.tvComment = tvComment;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatTheirBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is left detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatTheirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The explicit addView below does that instead,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_chat_their, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatTheirBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order linearLayout19, tvComment, tvName. Because id is assigned before
    // each search, a break carries the failing id to the error path after the block.
    missingId: {
      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout19 == null) {
        break missingId;
      }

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

      // Reached only when all three lookups succeeded. A root of any type other than
      // ConstraintLayout fails here with ClassCastException.
      return new RowChatTheirBinding((ConstraintLayout) rootView, linearLayout19, tvComment,
          tvName);
    }
    // The message reads, for example, "Missing required view with ID:
    // com.bravofen.audit:id/tvComment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
