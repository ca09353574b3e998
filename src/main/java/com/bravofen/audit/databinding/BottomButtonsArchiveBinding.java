/*
 * Gives typed access to the bottom_buttons_archive layout: a LinearLayout root with one TextView.
 * inflate builds the tree and passes its root to bind, which requires that TextView by id before
 * creating the binding.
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

public final class BottomButtonsArchiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArchiveFilterTask;

  private BottomButtonsArchiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArchiveFilterTask) {
    this.rootView = rootView;
    this.tvArchiveFilterTask = tvArchiveFilterTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomButtonsArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomButtonsArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_buttons_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing the TextView fails the same way as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static BottomButtonsArchiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvArchiveFilterTask;
      TextView tvArchiveFilterTask = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveFilterTask == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup, so a wrong root type throws
      // ClassCastException once the TextView is found.
      return new BottomButtonsArchiveBinding((LinearLayout) rootView, tvArchiveFilterTask);
    }
    // The block has one break, so id here is always R.id.tvArchiveFilterTask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
