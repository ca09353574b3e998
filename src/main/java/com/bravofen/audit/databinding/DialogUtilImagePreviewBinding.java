/*
 * Binds the dialog_util_image_preview layout: a zoomable PhotoView for the image, a progress bar,
 * a top menu row and an exit icon over a ConstraintLayout root. inflate builds the tree and hands
 * its root to bind. bind checks the four children by ID and returns the binding, or throws a
 * NullPointerException naming the first one absent.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class DialogUtilImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExit;

  /**
   * Typed as PhotoView rather than plain ImageView, so callers reach the PhotoView library's zoom
   * and pan methods without casting.
   */
  @NonNull
  public final PhotoView ivImage;

  @NonNull
  public final LinearLayout linTopMenu;

  @NonNull
  public final ProgressBar pbLoad;

  private DialogUtilImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExit, @NonNull PhotoView ivImage, @NonNull LinearLayout linTopMenu,
      @NonNull ProgressBar pbLoad) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.ivImage = ivImage;
    this.linTopMenu = linTopMenu;
    this.pbLoad = pbLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUtilImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUtilImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; a true attachToParent adds the
    // root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_util_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUtilImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the view just searched. If only pb_load is
    // missing, the first three lookups pass and pb_load is named.
    missingId: {
      id = R.id.iv_exit;
      ImageView ivExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_image;
      PhotoView ivImage = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lin_top_menu;
      LinearLayout linTopMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linTopMenu == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even when all
      // four children were found.
      return new DialogUtilImagePreviewBinding((ConstraintLayout) rootView, ivExit, ivImage,
          linTopMenu, pbLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
