/*
 * Binds the dialog_user_information layout, which shows a message in a scroll view, an approval
 * check box and yes/no buttons. inflate creates the tree and passes its root to bind. bind
 * resolves the five children in the order btn_no, btn_yes, cb_approve, scrollView2, tv_message,
 * and builds the binding only when every one is present. The first missing ID is reported by name
 * in a NullPointerException.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class DialogUserInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final AppCompatCheckBox cbApprove;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvMessage;

  private DialogUserInformationBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull AppCompatCheckBox cbApprove,
      @NonNull ScrollView scrollView2, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cbApprove = cbApprove;
    this.scrollView2 = scrollView2;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives parent-suited layout params without attaching; attaching
    // happens only below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInformationBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported. With cb_approve and tv_message both absent,
    // control breaks at cb_approve, and the message names it.
    missingId: {
      id = R.id.btn_no;
      Button btnNo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cb_approve;
      // The cast ties cb_approve to AppCompatCheckBox. A view of an unrelated type at that ID
      // throws ClassCastException rather than the missing-view error.
      AppCompatCheckBox cbApprove = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbApprove == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogUserInformationBinding((LinearLayout) rootView, btnNo, btnYes, cbApprove,
          scrollView2, tvMessage);
    }
    // The name comes from the root's Resources, so it appears in package:id/name form, for example
    // the entry for scrollView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
