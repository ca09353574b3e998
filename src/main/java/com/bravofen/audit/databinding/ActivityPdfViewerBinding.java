/*
 * Gives typed access to the views of the activity_pdf_viewer layout: a ConstraintLayout root with
 * a FloatingActionButton, a FrameLayout, a ProgressBar and a PdfViewer. inflate builds the tree
 * from the layout resource and hands its root to bind, and bind may also wrap a root inflated
 * elsewhere. bind resolves each child once by id and reaches the private constructor only after
 * all four lookups succeed, so every field is non-null.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calratec.pdfviewer.PdfViewer;

public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PdfViewer pdfViewer;

  private ActivityPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabShare, @NonNull FrameLayout flProgress,
      @NonNull ConstraintLayout main, @NonNull ProgressBar pbLoading,
      @NonNull PdfViewer pdfViewer) {
    this.rootView = rootView;
    this.fabShare = fabShare;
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
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order fabShare, flProgress, pbLoading, pdfViewer, and the first failure
    // ends the block; if fabShare and pdfViewer are both absent, the exception names fabShare.
    missingId: {
      id = R.id.fabShare;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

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

      return new ActivityPdfViewerBinding((ConstraintLayout) rootView, fabShare, flProgress, main,
          pbLoading, pdfViewer);
    }
    // getResourceName maps the numeric id to its full resource name, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
