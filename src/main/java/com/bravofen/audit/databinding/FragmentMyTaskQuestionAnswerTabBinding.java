/*
 * Wraps the answer tab layout of a task question: a LinearLayout holding a save text, a TabLayout
 * and a ViewPager. The inflate overloads produce the tree and give it to bind, which resolves the
 * three ids in the order save text, tabs, pager and throws a NullPointerException naming the first
 * one missing. Linking the tabs to the pager is left to callers.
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
import androidx.viewpager.widget.ViewPager;

import com.bravofen.audit.R;
import com.google.android.material.tabs.TabLayout;

/** Binding for R.layout.fragment_my_task_question_answer_tab, the answer tabs of a question. */
public final class FragmentMyTaskQuestionAnswerTabBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswerSave;

  @NonNull
  public final TabLayout tlTitlesMyTask;

  @NonNull
  public final ViewPager vpContainerMyTask;

  /**
   * Fields are assigned in a different order than the parameters, but each takes its own argument,
   * so the order has no effect.
   */
  private FragmentMyTaskQuestionAnswerTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnswerSave, @NonNull TabLayout tlTitlesMyTask,
      @NonNull ViewPager vpContainerMyTask) {
    this.rootView = rootView;
    this.tlTitlesMyTask = tlTitlesMyTask;
    this.vpContainerMyTask = vpContainerMyTask;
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
    // Parent only supplies layout params; addView attaches the root when asked, which needs a
    // non-null parent.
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
      // Checked first, so a layout missing both tvAnswerSave and the pager is reported as missing
      // tvAnswerSave.
      id = R.id.tvAnswerSave;
      TextView tvAnswerSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSave == null) {
        break missingId;
      }

      id = R.id.tlTitlesMyTask;
      TabLayout tlTitlesMyTask = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlTitlesMyTask == null) {
        break missingId;
      }

      id = R.id.vpContainerMyTask;
      ViewPager vpContainerMyTask = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpContainerMyTask == null) {
        break missingId;
      }

      return new FragmentMyTaskQuestionAnswerTabBinding((LinearLayout) rootView, tvAnswerSave,
          tlTitlesMyTask, vpContainerMyTask);
    }
    // For example, with tvAnswerSave and tlTitlesMyTask found but the pager missing, id is
    // R.id.vpContainerMyTask and the message ends in "id/vpContainerMyTask".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
