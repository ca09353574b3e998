/*
 * Gives typed access to the bottom_buttons_create_task layout: a LinearLayout root with a single
 * TextView. inflate builds the tree and passes its root to bind, which requires that TextView by
 * id and otherwise throws a NullPointerException naming the missing id.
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

public final class BottomButtonsCreateTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSaveTask;

  private BottomButtonsCreateTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSaveTask) {
    this.rootView = rootView;
    this.tvSaveTask = tvSaveTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomButtonsCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomButtonsCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_buttons_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomButtonsCreateTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvSaveTask;
      TextView tvSaveTask = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTask == null) {
        break missingId;
      }

      // The cast runs only after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException only when tvSaveTask exists.
      return new BottomButtonsCreateTaskBinding((LinearLayout) rootView, tvSaveTask);
    }
    // Only one break leads here, so id is always R.id.tvSaveTask at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
