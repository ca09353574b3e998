/*
 * Gives typed access to the two text views in the bottom_buttons_issues layout. Either inflate
 * overload builds the layout and passes its root to bind. bind can also take a root that was
 * inflated elsewhere. It looks up each required child id in turn and builds the instance only when
 * all of them are present. All fields are final, so an instance keeps the same view references for
 * its whole life.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class BottomButtonsIssuesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout.
   * Callers therefore need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIssuesAddIssue;

  @NonNull
  public final TextView tvIssuesFilterIssue;

  private BottomButtonsIssuesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIssuesAddIssue, @NonNull TextView tvIssuesFilterIssue) {
    this.rootView = rootView;
    this.tvIssuesAddIssue = tvIssuesAddIssue;
    this.tvIssuesFilterIssue = tvIssuesFilterIssue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomButtonsIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomButtonsIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed while attachToParent is forced to false. The inflater can then
    // take layout params from parent, and attaching happens separately below. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bottom_buttons_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomButtonsIssuesBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its check, so breaking out of this labeled block leaves id naming
    // the first absent view. If both views are absent, only tv_issues_add_issue is reported.
    missingId: {
      id = R.id.tv_issues_add_issue;
      TextView tvIssuesAddIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuesAddIssue == null) {
        break missingId;
      }

      id = R.id.tv_issues_filter_issue;
      TextView tvIssuesFilterIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuesFilterIssue == null) {
        break missingId;
      }

      return new BottomButtonsIssuesBinding((LinearLayout) rootView, tvIssuesAddIssue,
          tvIssuesFilterIssue);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
