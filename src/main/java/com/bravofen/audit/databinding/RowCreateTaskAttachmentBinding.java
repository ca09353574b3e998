/*
 * Binds the row_create_task_attachment layout: a CardView root holding four ImageViews. The first
 * is an add-media image; the others are previews for media, sound and video. bind takes the
 * CardView from the root itself, then finds the images by id in a fixed order. It returns a
 * binding only if every image exists, and otherwise throws an exception naming the first missing
 * id.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

public final class RowCreateTaskAttachmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind takes it from the root rather than by an id lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iwAddMedia;

  @NonNull
  public final ImageView iwPreviewMedia;

  @NonNull
  public final ImageView iwPreviewSoundMedia;

  @NonNull
  public final ImageView iwPreviewVideoMedia;

  private RowCreateTaskAttachmentBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView iwAddMedia, @NonNull ImageView iwPreviewMedia,
      @NonNull ImageView iwPreviewSoundMedia, @NonNull ImageView iwPreviewVideoMedia) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iwAddMedia = iwAddMedia;
    this.iwPreviewMedia = iwPreviewMedia;
    this.iwPreviewSoundMedia = iwPreviewSoundMedia;
    this.iwPreviewVideoMedia = iwPreviewVideoMedia;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCreateTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCreateTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below and never by the inflater, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_create_task_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCreateTaskAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // The search order is iwAddMedia, iwPreviewMedia, iwPreviewSoundMedia, then
    // iwPreviewVideoMedia. For example, if both sound and video previews are absent, the error
    // names iwPreviewSoundMedia.
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException rather
      // than the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.iwAddMedia;
      ImageView iwAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (iwAddMedia == null) {
        break missingId;
      }

      id = R.id.iwPreviewMedia;
      ImageView iwPreviewMedia = ViewBindings.findChildViewById(rootView, id);
      if (iwPreviewMedia == null) {
        break missingId;
      }

      id = R.id.iwPreviewSoundMedia;
      ImageView iwPreviewSoundMedia = ViewBindings.findChildViewById(rootView, id);
      if (iwPreviewSoundMedia == null) {
        break missingId;
      }

      id = R.id.iwPreviewVideoMedia;
      ImageView iwPreviewVideoMedia = ViewBindings.findChildViewById(rootView, id);
      if (iwPreviewVideoMedia == null) {
        break missingId;
      }

      // The root appears twice: once as rootView and once as cardView.
      return new RowCreateTaskAttachmentBinding((CardView) rootView, cardView, iwAddMedia,
          iwPreviewMedia, iwPreviewSoundMedia, iwPreviewVideoMedia);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.bravofen.audit:id/iwPreviewMedia".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
