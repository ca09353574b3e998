/*
 * Binds the custom_signature_pad layout to typed fields: the signature pad view, two image views,
 * the header and description areas with their line images, a title, the containers and three
 * buttons. inflate builds the view tree and passes its root to bind. bind resolves fourteen
 * children in a fixed order and constructs the instance only when every one is present. The first
 * absent child stops the lookups and is reported by resource name. All fields are final and set
 * once in the private constructor.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.audit.R;
import com.calratec.signing.SignaturePad;

import androidx.viewbinding.ViewBindings;

public final class CustomSignaturePadBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which is narrowed to RelativeLayout, unlike the LinearLayout
   * roots of most other bindings.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageFromCamera;

  @NonNull
  public final ImageView signatureImage;

  /**
   * Its class comes from the imported signing package. The view with this id must be that class
   * for the implicit cast in bind to succeed.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final RelativeLayout signaturePadButtonsContainer;

  @NonNull
  public final RelativeLayout signaturePadContainer;

  @NonNull
  public final TextView signaturePadDescription;

  @NonNull
  public final ImageView signaturePadDescriptionLine;

  @NonNull
  public final LinearLayout signaturePadDesign;

  @NonNull
  public final LinearLayout signaturePadHeader;

  @NonNull
  public final ImageView signaturePadHeaderLine;

  /**
   * The three dialog-style buttons share the Button type. A view with one of these ids that is not
   * a Button fails the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final Button signaturePadNegativeButton;

  @NonNull
  public final Button signaturePadNeutralButton;

  @NonNull
  public final Button signaturePadPositiveButton;

  @NonNull
  public final TextView signaturePadTitle;

  private CustomSignaturePadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageFromCamera, @NonNull ImageView signatureImage,
      @NonNull SignaturePad signaturePad, @NonNull RelativeLayout signaturePadButtonsContainer,
      @NonNull RelativeLayout signaturePadContainer, @NonNull TextView signaturePadDescription,
      @NonNull ImageView signaturePadDescriptionLine, @NonNull LinearLayout signaturePadDesign,
      @NonNull LinearLayout signaturePadHeader, @NonNull ImageView signaturePadHeaderLine,
      @NonNull Button signaturePadNegativeButton, @NonNull Button signaturePadNeutralButton,
      @NonNull Button signaturePadPositiveButton, @NonNull TextView signaturePadTitle) {
    this.rootView = rootView;
    this.imageFromCamera = imageFromCamera;
    this.signatureImage = signatureImage;
    this.signaturePad = signaturePad;
    this.signaturePadButtonsContainer = signaturePadButtonsContainer;
    this.signaturePadContainer = signaturePadContainer;
    this.signaturePadDescription = signaturePadDescription;
    this.signaturePadDescriptionLine = signaturePadDescriptionLine;
    this.signaturePadDesign = signaturePadDesign;
    this.signaturePadHeader = signaturePadHeader;
    this.signaturePadHeaderLine = signaturePadHeaderLine;
    this.signaturePadNegativeButton = signaturePadNegativeButton;
    this.signaturePadNeutralButton = signaturePadNeutralButton;
    this.signaturePadPositiveButton = signaturePadPositiveButton;
    this.signaturePadTitle = signaturePadTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSignaturePadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSignaturePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching. The code adds the root itself only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_signature_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSignaturePadBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run alphabetically by field name, from imageFromCamera to
    // signaturePadTitle. For example, if signature_pad_header and signature_pad_title were both
    // absent, only signature_pad_header would be reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.image_from_camera;
      ImageView imageFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageFromCamera == null) {
        break missingId;
      }

      id = R.id.signature_image;
      ImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureImage == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // The generic result is cast to SignaturePad on assignment. A wrong view class under this id
      // throws ClassCastException instead of the missing-view exception.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.signature_pad_buttons_container;
      RelativeLayout signaturePadButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadButtonsContainer == null) {
        break missingId;
      }

      id = R.id.signature_pad_container;
      RelativeLayout signaturePadContainer = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadContainer == null) {
        break missingId;
      }

      id = R.id.signature_pad_description;
      TextView signaturePadDescription = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadDescription == null) {
        break missingId;
      }

      id = R.id.signature_pad_description_line;
      ImageView signaturePadDescriptionLine = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadDescriptionLine == null) {
        break missingId;
      }

      // LinearLayout is required here, while the two containers above are RelativeLayout. Each
      // lookup's type must match the view actually found under its id.
      id = R.id.signature_pad_design;
      LinearLayout signaturePadDesign = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadDesign == null) {
        break missingId;
      }

      id = R.id.signature_pad_header;
      LinearLayout signaturePadHeader = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadHeader == null) {
        break missingId;
      }

      id = R.id.signature_pad_header_line;
      ImageView signaturePadHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadHeaderLine == null) {
        break missingId;
      }

      id = R.id.signature_pad_negative_button;
      Button signaturePadNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadNegativeButton == null) {
        break missingId;
      }

      id = R.id.signature_pad_neutral_button;
      Button signaturePadNeutralButton = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadNeutralButton == null) {
        break missingId;
      }

      id = R.id.signature_pad_positive_button;
      Button signaturePadPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadPositiveButton == null) {
        break missingId;
      }

      id = R.id.signature_pad_title;
      TextView signaturePadTitle = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, so a layout with another top element
      // fails even when all children exist.
      return new CustomSignaturePadBinding((RelativeLayout) rootView, imageFromCamera,
          signatureImage, signaturePad, signaturePadButtonsContainer, signaturePadContainer,
          signaturePadDescription, signaturePadDescriptionLine, signaturePadDesign, signaturePadHeader,
          signaturePadHeaderLine, signaturePadNegativeButton, signaturePadNeutralButton,
          signaturePadPositiveButton, signaturePadTitle);
    }
    // The id left by the break is turned into its package:type/entry name, so the message
    // identifies which of the fourteen views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
