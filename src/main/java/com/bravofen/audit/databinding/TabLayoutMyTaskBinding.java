/*
 * Binds the tab_layout_my_task layout, whose RelativeLayout root is also exposed as rlTab,
 * together with its two TextViews. inflate builds the tree and calls bind. bind finds the two text
 * views and constructs the binding, or throws naming the first one missing.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

/** Binding for R.layout.tab_layout_my_task, a task tab. */
public final class TabLayoutMyTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvCount;

  /**
   * bind passes the same object for rootView and rlTab, so either field reaches the tab root.
   */
  private TabLayoutMyTaskBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlTab,
      @NonNull TextView tvTitleName, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.rlTab = rlTab;
    this.tvTitleName = tvTitleName;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_layout_my_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutMyTaskBinding bind(@NonNull View rootView) {
    // The root is taken directly instead of searched for, since findChildViewById only looks
    // beneath rootView and would not return the root itself. A root that is not a RelativeLayout
    // throws ClassCastException here.
    RelativeLayout rlTab = (RelativeLayout) rootView;

    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvTitleName;
      TextView tvTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new TabLayoutMyTaskBinding((RelativeLayout) rootView, rlTab, tvTitleName, tvCount);
    }
    // Only tvTitleName or tvCount can be named here, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
