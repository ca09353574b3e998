/*
 * Binds the LinearLayout root of fragment_archive_question_tab_dialog to a TextView, a TabLayout
 * and a ViewPager. Both inflate overloads lead to bind, which checks the three ids in order. It
 * returns a binding only when every view is found, and throws naming the first absent id
 * otherwise. Each reference is a final field set once in the private constructor.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;
import com.google.android.material.tabs.TabLayout;

/** Binding for R.layout.fragment_archive_question_tab_dialog, the question dialog of an archived task. */
public final class FragmentArchiveQuestionTabDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TabLayout tlTitlesMyTask;

  @NonNull
  public final ViewPager vpContainerMyTask;

  /**
   * tlTitlesMyTask and vpContainerMyTask use the same R.id constants as the detail tab binding.
   * Each bind searches only below the root it is given, so the shared ids do not clash.
   */
  private FragmentArchiveQuestionTabDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQuestion, @NonNull TabLayout tlTitlesMyTask,
      @NonNull ViewPager vpContainerMyTask) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
    this.tlTitlesMyTask = tlTitlesMyTask;
    this.vpContainerMyTask = vpContainerMyTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveQuestionTabDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveQuestionTabDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added only below. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_archive_question_tab_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveQuestionTabDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // If tvQuestion exists but the TabLayout does not, id stops at R.id.tlTitlesMyTask and the
    // pager is never looked up.
    missingId: {
      id = R.id.tvQuestion;
      TextView tvQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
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

      // Needs a LinearLayout at the top of the layout; any other root type throws
      // ClassCastException.
      return new FragmentArchiveQuestionTabDialogBinding((LinearLayout) rootView,
          tvQuestion, tlTitlesMyTask, vpContainerMyTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
