/*
 * Gives typed access to the views of the activity_paper_signature layout: a ConstraintLayout root
 * holding a FrameLayout, a ProgressBar and a PdfViewer. Both inflate overloads build the view tree
 * from the layout resource and pass its root to bind, which can also be called directly on a tree
 * inflated elsewhere. bind resolves every child once by id and throws if any is absent, so an
 * instance never carries a null field.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;
import com.calratec.pdfviewer.PdfViewer;

public final class ActivityPaperSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PdfViewer pdfViewer;

  private ActivityPaperSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull ConstraintLayout main,
      @NonNull ProgressBar pbLoading, @NonNull PdfViewer pdfViewer) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.main = main;
    this.pbLoading = pbLoading;
    this.pdfViewer = pdfViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is left to addView below,
    // so it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_paper_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperSignatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException once
      // flProgress has been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pdfViewer;
      PdfViewer pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      return new ActivityPaperSignatureBinding((ConstraintLayout) rootView, flProgress, main,
          pbLoading, pdfViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
