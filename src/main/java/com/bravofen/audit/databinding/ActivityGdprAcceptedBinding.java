/*
 * Gives typed access to the views of the activity_gdpr_accepted layout, including a viewer class
 * from the pdfviewer library. Either inflate overload ends in bind, which makes eight child
 * lookups by id and builds the instance only when all of them succeed. No included sub-layouts
 * appear here, so every field holds a plain view rather than a nested binding. Instances hold only
 * final references set once by the private constructor.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;
import com.calratec.pdfviewer.PdfViewer;

import androidx.viewbinding.ViewBindings;

public final class ActivityGdprAcceptedBinding implements ViewBinding {
  /**
   * Exposed through getRoot and identical to main, since bind passes the same root object for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApprove;

  @NonNull
  public final AppCompatButton btnReject;

  @NonNull
  public final CheckBox cbAccepted;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Typed as the library's PdfViewer, so the view under this id must be that class or a subclass,
   * or the cast in bind fails.
   */
  @NonNull
  public final PdfViewer pdfViewer;

  @NonNull
  public final TextView tvGpdr;

  @NonNull
  public final TextView tvTitle;

  private ActivityGdprAcceptedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApprove, @NonNull AppCompatButton btnReject,
      @NonNull CheckBox cbAccepted, @NonNull FrameLayout flProgress,
      @NonNull ConstraintLayout main, @NonNull ProgressBar pbLoading,
      @NonNull PdfViewer pdfViewer, @NonNull TextView tvGpdr, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.cbAccepted = cbAccepted;
    this.flProgress = flProgress;
    this.main = main;
    this.pbLoading = pbLoading;
    this.pdfViewer = pdfViewer;
    this.tvGpdr = tvGpdr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGdprAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdprAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent; parent, if
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_gdpr_accepted, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. Attaching happens
      // before bind, so a bind failure leaves the root inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGdprAcceptedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnApprove;
      // Lookups run in a fixed order and stop at the first absence, so a layout missing both
      // buttons reports only btnApprove.
      AppCompatButton btnApprove = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnReject;
      AppCompatButton btnReject = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.cbAccepted;
      CheckBox cbAccepted = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAccepted == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      // Taken from the root directly; a layout whose root is not a ConstraintLayout fails this
      // cast with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pdfViewer;
      // A found view of an unexpected class throws ClassCastException here instead of reaching the
      // missing-view message.
      PdfViewer pdfViewer = (PdfViewer) ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.tvGpdr;
      TextView tvGpdr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGpdr == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGdprAcceptedBinding((ConstraintLayout) rootView, btnApprove, btnReject,
          cbAccepted, flProgress, main, pbLoading, pdfViewer, tvGpdr, tvTitle);
    }
    // Example: with tvTitle absent, id still holds R.id.tvTitle, and getResourceName yields its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
