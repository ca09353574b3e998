/*
 * Gives typed access to the bar_header layout: a LinearLayout root containing a nested
 * LinearLayout and a TextView. inflate builds the tree from the layout resource and passes its
 * root to bind. bind finds both children by id and throws on the first one missing, so the
 * returned binding holds no null field.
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

import com.bravofen.audit.R;

public final class BarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by id under the root, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout linChooseBranch;

  @NonNull
  public final TextView tvBranchName;

  private BarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linChooseBranch, @NonNull TextView tvBranchName) {
    this.rootView = rootView;
    this.linChooseBranch = linChooseBranch;
    this.tvBranchName = tvBranchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.linChooseBranch;
      LinearLayout linChooseBranch = ViewBindings.findChildViewById(rootView, id);
      if (linChooseBranch == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root of the wrong type throws
      // ClassCastException only once both children were found.
      return new BarHeaderBinding((LinearLayout) rootView, linChooseBranch, tvBranchName);
    }
    // The message names linChooseBranch when both children are absent, since it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
