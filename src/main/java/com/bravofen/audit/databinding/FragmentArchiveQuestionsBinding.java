/*
 * Binds the LinearLayout root of fragment_archive_questions to its single ListView. The inflate
 * overloads create the hierarchy, optionally attach it, and hand it to bind. bind returns a
 * binding holding the list, or throws a NullPointerException with the resource name if the list is
 * absent.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

/** Binding for R.layout.fragment_archive_questions, the question list of an archived task. */
public final class FragmentArchiveQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvQuestion;

  private FragmentArchiveQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvQuestion) {
    this.rootView = rootView;
    this.lvQuestion = lvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_archive_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveQuestionsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // With a single lookup, the only id that can reach the exception is R.id.lvQuestion.
    missingId: {
      id = R.id.lvQuestion;
      ListView lvQuestion = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvQuestion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentArchiveQuestionsBinding((LinearLayout) rootView, lvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
