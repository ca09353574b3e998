/*
 * Holds typed references to the root LinearLayout and two TextViews of
 * bottom_buttons_archive_detail. Both inflate overloads end in bind, which looks up each child id
 * in a fixed order. It either returns a fully populated binding or throws, naming the first id it
 * could not find. The fields are final and set once in the private constructor, so a binding never
 * changes which views it points at.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

/** Binding for R.layout.bottom_buttons_archive_detail, the archived-task buttons. */
public final class BottomButtonsArchiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeState;

  @NonNull
  public final TextView tvComment;

  private BottomButtonsArchiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChangeState, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.tvChangeState = tvChangeState;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomButtonsArchiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomButtonsArchiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent without
    // adding the view. Adding happens below, only when asked. A true flag with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_buttons_archive_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomButtonsArchiveDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // The lookup order decides the message. With tv_change_state present and tvComment absent, id
    // ends as R.id.tvComment and the exception names that resource.
    missingId: {
      id = R.id.tv_change_state;
      TextView tvChangeState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeState == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new BottomButtonsArchiveDetailBinding((LinearLayout) rootView, tvChangeState, tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
