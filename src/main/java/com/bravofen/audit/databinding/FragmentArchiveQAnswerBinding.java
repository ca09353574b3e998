/*
 * Binds the ScrollView root of fragment_archive_q_answer to nine child views: four LinearLayouts,
 * a ListView, a Material TextInputEditText and three TextViews. The inflate overloads build the
 * hierarchy and delegate to bind. bind resolves each id in turn and returns a binding only when
 * all nine are found. Otherwise it throws a NullPointerException naming the first absent id. The
 * references are final, so each binding stays tied to the views it was created from.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;
import com.google.android.material.textfield.TextInputEditText;

/** Binding for R.layout.fragment_archive_q_answer, the answer of an archived question. */
public final class FragmentArchiveQAnswerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linDate;

  @NonNull
  public final LinearLayout linHour;

  @NonNull
  public final LinearLayout linScoreText;

  @NonNull
  public final LinearLayout linSelections;

  @NonNull
  public final ListView lvSelections;

  @NonNull
  public final TextInputEditText tetScoreText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvScoreTextTitle;

  /**
   * Four parameters share the LinearLayout type. Swapping linDate, linHour, linScoreText or
   * linSelections in the call would compile but bind the wrong container to a field.
   */
  private FragmentArchiveQAnswerBinding(@NonNull ScrollView rootView, @NonNull LinearLayout linDate,
      @NonNull LinearLayout linHour, @NonNull LinearLayout linScoreText,
      @NonNull LinearLayout linSelections, @NonNull ListView lvSelections,
      @NonNull TextInputEditText tetScoreText, @NonNull TextView tvDate, @NonNull TextView tvHour,
      @NonNull TextView tvScoreTextTitle) {
    this.rootView = rootView;
    this.linDate = linDate;
    this.linHour = linHour;
    this.linScoreText = linScoreText;
    this.linSelections = linSelections;
    this.lvSelections = lvSelections;
    this.tetScoreText = tetScoreText;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
    this.tvScoreTextTitle = tvScoreTextTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveQAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveQAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives parent-derived layout params without adding the
    // view. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_archive_q_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveQAnswerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // If tvDate and tvHour are both absent, the five container and input lookups pass, id stops at
    // R.id.tvDate, and tvHour is never looked up or reported.
    missingId: {
      id = R.id.linDate;
      LinearLayout linDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linDate == null) {
        break missingId;
      }

      id = R.id.linHour;
      LinearLayout linHour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linHour == null) {
        break missingId;
      }

      id = R.id.linScoreText;
      LinearLayout linScoreText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linScoreText == null) {
        break missingId;
      }

      id = R.id.linSelections;
      LinearLayout linSelections = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linSelections == null) {
        break missingId;
      }

      id = R.id.lvSelections;
      ListView lvSelections = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvSelections == null) {
        break missingId;
      }

      // The layout must use TextInputEditText, or a subclass of it, for this id; a plain EditText
      // would make the cast throw ClassCastException.
      id = R.id.tetScoreText;
      TextInputEditText tetScoreText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tetScoreText == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvScoreTextTitle;
      TextView tvScoreTextTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTextTitle == null) {
        break missingId;
      }

      // Requires a ScrollView as the layout's top element; any other root type throws
      // ClassCastException.
      return new FragmentArchiveQAnswerBinding((ScrollView) rootView,
          linDate, linHour, linScoreText, linSelections, lvSelections, tetScoreText, tvDate, tvHour,
          tvScoreTextTitle);
    }
    // Only a break reaches this point, so id is the first unresolved id and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
