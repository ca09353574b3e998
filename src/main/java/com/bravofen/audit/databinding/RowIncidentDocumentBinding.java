/*
 * Binds the row_incident_document layout, a LinearLayout root with one ImageView. inflate builds
 * the tree and passes it to bind. bind either returns a binding around that image or throws an
 * exception naming its id.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

public final class RowIncidentDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDocument;

  private RowIncidentDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDocument) {
    this.rootView = rootView;
    this.ivDocument = ivDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIncidentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIncidentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. A true attachToParent is honoured by the addView
    // below.
    View root = inflater.inflate(R.layout.row_incident_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIncidentDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is required, so a failure always reports ivDocument.
    missingId: {
      id = R.id.ivDocument;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RowIncidentDocumentBinding((LinearLayout) rootView, ivDocument);
    }
    // The message reads, for example, "Missing required view with ID:
    // com.bravofen.audit:id/ivDocument".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
