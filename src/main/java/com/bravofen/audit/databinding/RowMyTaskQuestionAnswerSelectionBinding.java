/*
 * Binds the row_my_task_question_answer_selection layout, a LinearLayout root wrapping a single
 * RadioButton. inflate creates the tree and bind looks up the button by id. bind either returns
 * the binding or throws an exception naming the missing id.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

public final class RowMyTaskQuestionAnswerSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbSelection;

  private RowMyTaskQuestionAnswerSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbSelection) {
    this.rootView = rootView;
    this.rbSelection = rbSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyTaskQuestionAnswerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyTaskQuestionAnswerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given. Attaching is done separately by addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_my_task_question_answer_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyTaskQuestionAnswerSelectionBinding bind(@NonNull View rootView) {
    int id;
    // With only rbSelection required, any failure reports that id.
    missingId: {
      id = R.id.rbSelection;
      RadioButton rbSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbSelection == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new RowMyTaskQuestionAnswerSelectionBinding((LinearLayout) rootView, rbSelection);
    }
    // The message reads, for example, "Missing required view with ID:
    // com.bravofen.audit:id/rbSelection".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
