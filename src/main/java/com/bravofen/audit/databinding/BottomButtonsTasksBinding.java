/*
 * Binds the bottom_buttons_tasks layout, one image view and three text views, to typed fields. It
 * follows the same path as the other bindings: inflate creates the view tree, and bind resolves
 * the children and constructs the instance. Construction happens only after every lookup has
 * succeeded, so a half-filled binding cannot come out of bind.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class BottomButtonsTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myTaskMenu;

  @NonNull
  public final TextView startTask;

  @NonNull
  public final TextView tvChangeState;

  @NonNull
  public final TextView tvComment;

  private BottomButtonsTasksBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myTaskMenu, @NonNull TextView startTask, @NonNull TextView tvChangeState,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.myTaskMenu = myTaskMenu;
    this.startTask = startTask;
    this.tvChangeState = tvChangeState;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomButtonsTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomButtonsTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the caller choose the parent. Attaching through addView
    // afterwards keeps the layout params the inflater derived from parent.
    View root = inflater.inflate(R.layout.bottom_buttons_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomButtonsTasksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order my_task_menu, start_task, tv_change_state, tv_comment. For example,
    // if start_task and tv_comment are both absent, start_task is the one named in the exception,
    // because the break happens at the first null.
    missingId: {
      id = R.id.my_task_menu;
      // findChildViewById is generic, so assigning its result to ImageView casts implicitly. A
      // view with this id that is not an ImageView throws ClassCastException here, not the
      // missing-view exception.
      ImageView myTaskMenu = ViewBindings.findChildViewById(rootView, id);
      if (myTaskMenu == null) {
        break missingId;
      }

      id = R.id.start_task;
      TextView startTask = ViewBindings.findChildViewById(rootView, id);
      if (startTask == null) {
        break missingId;
      }

      id = R.id.tv_change_state;
      TextView tvChangeState = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeState == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException even when all four children were found.
      return new BottomButtonsTasksBinding((LinearLayout) rootView, myTaskMenu, startTask,
          tvChangeState, tvComment);
    }
    // This is reached only through a break, and id then holds the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
