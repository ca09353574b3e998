/*
 * Binds the dialog_tag_code_result_audit layout: a LinearLayout root that also serves as lnMain, a
 * list view and a message text. inflate builds the tree and hands the root to bind. bind looks up
 * the two children by ID and throws a NullPointerException naming whichever one is missing first.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class DialogTagCodeResultAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the same view as getRoot(), since bind takes it from rootView itself.
   */
  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final ListView lvSearchList;

  @NonNull
  public final TextView tvMessage;

  private DialogTagCodeResultAuditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnMain, @NonNull ListView lvSearchList, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.lnMain = lnMain;
    this.lvSearchList = lvSearchList;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTagCodeResultAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTagCodeResultAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent-derived layout params but added only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tag_code_result_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTagCodeResultAuditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast rather than lookup, so a wrong root type throws ClassCastException and
      // lnMain never appears in the missing-ID message.
      LinearLayout lnMain = (LinearLayout) rootView;

      id = R.id.lvSearchList;
      ListView lvSearchList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvSearchList == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogTagCodeResultAuditBinding((LinearLayout) rootView, lnMain, lvSearchList,
          tvMessage);
    }
    // id holds lvSearchList or tv_message here, whichever lookup failed first, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
