/*
 * Inflates or binds the dialog_attachment_choose_place layout and exposes its root
 * ConstraintLayout and five children (a Button, three ImageViews and a TextView) as typed public
 * final fields. Both inflate overloads end in bind, which finds each child once by ID, so callers
 * read the fields instead of searching the hierarchy again. The constructor is private, so an
 * instance exists only after every child was found.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAttachmentChoosePlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivOpenApp;

  @NonNull
  public final ImageView ivOpenDocument;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final TextView tvTitleName;

  private DialogAttachmentChoosePlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull ImageView ivOpenApp, @NonNull ImageView ivOpenDocument,
      @NonNull ImageView ivTitleIcon, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivOpenApp = ivOpenApp;
    this.ivOpenDocument = ivOpenDocument;
    this.ivTitleIcon = ivTitleIcon;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachmentChoosePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built from the root's layout_ attributes, and the view
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachmentChoosePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because it would then return the parent instead of
    // the layout's own root, and bind needs that root. parent still supplies layout params, and
    // when attachToParent is true it must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_attachment_choose_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachmentChoosePlaceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivOpenApp;
      ImageView ivOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenApp == null) {
        break missingId;
      }

      id = R.id.ivOpenDocument;
      ImageView ivOpenDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenDocument == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new DialogAttachmentChoosePlaceBinding((ConstraintLayout) rootView, btnCancel, ivOpenApp,
          ivOpenDocument, ivTitleIcon, tvTitleName);
    }
    // When the block is left by break, id still holds the last ID assigned, the one whose lookup
    // returned null; e.g. a missing ivOpenDocument stops the search before ivTitleIcon, and the
    // exception names ivOpenDocument's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
