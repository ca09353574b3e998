/*
 * Holds typed references to the views of the row_chat_my layout: a ConstraintLayout root plus one
 * LinearLayout and two TextViews found by id. Both inflate overloads end in bind, which looks up
 * each required child in a fixed order and either builds the binding or throws an exception naming
 * the first id it could not find. The fields are final, so a binding keeps pointing at the views
 * under the one root it was built from.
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

public final class RowChatMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  private RowChatMyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout19,
      @NonNull TextView tvComment, @NonNull TextView tvName) {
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
  public static RowChatMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the addView call below, so attachToParent set to true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.row_chat_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatMyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a break leaves the block, id still holds
    // the view that was missing. If several views are absent, the first in this order is the one
    // reported.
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

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // when all three children were found.
      return new RowChatMyBinding((ConstraintLayout) rootView, linearLayout19, tvComment, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
