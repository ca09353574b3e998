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

/** Binding for R.layout.fragment_my_task_question_answer_tab, the answer tabs of a question. */
public final class FragmentMyTaskQuestionAnswerTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswerSave;

  private FragmentMyTaskQuestionAnswerTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnswerSave) {
    this.rootView = rootView;
    this.tvAnswerSave = tvAnswerSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskQuestionAnswerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskQuestionAnswerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_task_question_answer_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTaskQuestionAnswerTabBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvAnswerSave;
      TextView tvAnswerSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSave == null) {
        break missingId;
      }

      return new FragmentMyTaskQuestionAnswerTabBinding((LinearLayout) rootView, tvAnswerSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
