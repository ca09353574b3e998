/*
 * Wraps the task questions layout, a LinearLayout holding a single ExpandableListView. The inflate
 * overloads build the tree and pass it to bind, which either returns a binding with the list set
 * or throws a NullPointerException naming its id.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

/** Binding for R.layout.fragment_my_task_questions, the question groups of a task. */
public final class FragmentMyTaskQuestionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView elvQuestions;

  private FragmentMyTaskQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView elvQuestions) {
    this.rootView = rootView;
    this.elvQuestions = elvQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView attaches the root and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_task_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTaskQuestionsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.elvQuestions;
      ExpandableListView elvQuestions = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (elvQuestions == null) {
        break missingId;
      }

      return new FragmentMyTaskQuestionsBinding((LinearLayout) rootView, elvQuestions);
    }
    // With only one lookup, id always holds R.id.elvQuestions here, so the message always ends in
    // "id/elvQuestions".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
