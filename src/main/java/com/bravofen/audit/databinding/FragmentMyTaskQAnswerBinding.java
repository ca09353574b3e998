/*
 * Wraps the task-question answer layout, a ScrollView with rows for date, hour, score text and
 * selections. Each row is bound twice over: its LinearLayout container and the view inside it, so
 * callers can toggle a whole row and still write to its content. The inflate overloads produce the
 * tree and pass it to bind, which resolves all ten ids in field order and throws a
 * NullPointerException naming the first id it cannot find. Only a complete set of views yields a
 * binding.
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
import com.google.android.material.textfield.TextInputLayout;

/** Binding for R.layout.fragment_my_task_q_answer, the answer of a task question. */
public final class FragmentMyTaskQAnswerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to ScrollView, so another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Container of tvDate; hiding it with View.GONE removes the label and the date together without
   * touching tvDate itself.
   */
  @NonNull
  public final LinearLayout linDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final LinearLayout linHour;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final LinearLayout linScoreText;

  @NonNull
  public final TextView tvScoreTextTitle;

  @NonNull
  public final TextInputLayout tilScoreText;

  /**
   * Looked up by its own id rather than taken from tilScoreText, so both ids must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText tetScoreText;

  @NonNull
  public final LinearLayout linSelections;

  /**
   * Bound together with its container linSelections; the binding sets no adapter, so the list
   * shows nothing until a caller supplies one.
   */
  @NonNull
  public final ListView lvSelections;

  private FragmentMyTaskQAnswerBinding(@NonNull ScrollView rootView, @NonNull LinearLayout linDate,
      @NonNull TextView tvDate, @NonNull LinearLayout linHour, @NonNull TextView tvHour,
      @NonNull LinearLayout linScoreText, @NonNull TextView tvScoreTextTitle,
      @NonNull TextInputLayout tilScoreText, @NonNull TextInputEditText tetScoreText,
      @NonNull LinearLayout linSelections, @NonNull ListView lvSelections) {
    this.rootView = rootView;
    this.linDate = linDate;
    this.tvDate = tvDate;
    this.linHour = linHour;
    this.tvHour = tvHour;
    this.linScoreText = linScoreText;
    this.tvScoreTextTitle = tvScoreTextTitle;
    this.tilScoreText = tilScoreText;
    this.tetScoreText = tetScoreText;
    this.linSelections = linSelections;
    this.lvSelections = lvSelections;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskQAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskQAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params while leaving attachment
    // to addView, so the layout root is what bind receives; parent must be non-null when
    // attaching.
    View root = inflater.inflate(R.layout.fragment_my_task_q_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTaskQAnswerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, containers before their contents, so if both linDate and
      // tvDate are missing the error names linDate.
      id = R.id.linDate;
      LinearLayout linDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.linHour;
      LinearLayout linHour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linHour == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.linScoreText;
      LinearLayout linScoreText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linScoreText == null) {
        break missingId;
      }

      id = R.id.tvScoreTextTitle;
      TextView tvScoreTextTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTextTitle == null) {
        break missingId;
      }

      id = R.id.tilScoreText;
      TextInputLayout tilScoreText = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilScoreText == null) {
        break missingId;
      }

      id = R.id.tetScoreText;
      TextInputEditText tetScoreText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tetScoreText == null) {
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

      return new FragmentMyTaskQAnswerBinding((ScrollView) rootView,
          linDate, tvDate, linHour, tvHour, linScoreText, tvScoreTextTitle, tilScoreText,
          tetScoreText, linSelections, lvSelections);
    }
    // For example, if every view through tetScoreText resolves but linSelections does not, id
    // holds R.id.linSelections and the message ends in "id/linSelections"; lvSelections is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
