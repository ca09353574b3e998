/*
 * Inflates or binds the dialog_description layout: a ConstraintLayout root with a Button, two
 * ImageViews, a TextInputLayout, a TextInputEditText and two TextViews, each stored in a public
 * final field. clContainer is not looked up but set to the root itself, so it and getRoot() are
 * one object. inflate builds the hierarchy and calls bind, which checks the seven children by ID
 * in a fixed order and fails on the first one absent.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Holds the root view, not a separate child, so any change made through it acts on the whole
   * inflated layout returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final TextInputEditText tetDescription;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleName;

  private DialogDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivExit,
      @NonNull ImageView ivTitleIcon, @NonNull TextInputEditText tetDescription,
      @NonNull TextInputLayout tilDescription, @NonNull TextView tvMessage,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clContainer = clContainer;
    this.ivExit = ivExit;
    this.ivTitleIcon = ivTitleIcon;
    this.tetDescription = tetDescription;
    this.tilDescription = tilDescription;
    this.tvMessage = tvMessage;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the root then gets no layout params from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false; with attachToParent true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDescriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Cast without a null check: the root is never missing, so the next failure can only be one
      // of the child IDs after it.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.tetDescription;
      TextInputEditText tetDescription = ViewBindings.findChildViewById(rootView, id);
      if (tetDescription == null) {
        break missingId;
      }

      // tetDescription is checked before tilDescription, so if both are absent the message names
      // tetDescription.
      id = R.id.tilDescription;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new DialogDescriptionBinding((ConstraintLayout) rootView, btnSave, clContainer, ivExit,
          ivTitleIcon, tetDescription, tilDescription, tvMessage, tvTitleName);
    }
    // e.g. if only tvMessage is absent, btnSave through tilDescription were already found and the
    // message carries tvMessage's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
