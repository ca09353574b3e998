/*
 * Gives typed access to the views of the activity_my_task_question_answer layout, with a toolbar
 * and a progress sub-layout held as nested bindings. Either inflate overload funnels into bind.
 * bind resolves each required child by id, binds each include from its root view, and builds the
 * instance only when nothing is absent. The first absent view instead triggers an exception
 * carrying its resource name.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyTaskQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Not a view but a nested binding, whose views belong to the included toolbar layout.
   */
  @NonNull
  public final ToolbarTopBinding includeTopToolbar;

  /**
   * Equals the root view, so main and getRoot() cannot diverge.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBinding progress;

  @NonNull
  public final TextView txtLoading;

  private ActivityMyTaskQuestionAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarTopBinding includeTopToolbar,
      @NonNull ConstraintLayout main, @NonNull ProgressBinding progress,
      @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.includeTopToolbar = includeTopToolbar;
    this.main = main;
    this.progress = progress;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTaskQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTaskQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root even when parent is given, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_my_task_question_answer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null. Attachment
      // precedes bind, so a failed bind leaves the root in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTaskQuestionAnswerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeTopToolbar;
      View includeTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopToolbar == null) {
        break missingId;
      }
      ToolbarTopBinding binding_includeTopToolbar = ToolbarTopBinding.bind(includeTopToolbar);

      // No lookup is made; the cast throws if the layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Built only after the null check above, so a missing progress include is reported by its
      // own id.
      ProgressBinding binding_progress = ProgressBinding.bind(progress);

      id = R.id.txtLoading;
      TextView txtLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      return new ActivityMyTaskQuestionAnswerBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_includeTopToolbar, main, binding_progress, txtLoading);
    }
    // Example: if the toolbar include is absent, id is R.id.includeTopToolbar at exit.
    // fragmentContainer was found but is dropped, and nothing after it is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
