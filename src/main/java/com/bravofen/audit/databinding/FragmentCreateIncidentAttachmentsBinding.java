/*
 * Binds the attachments section of a new incident: an add icon for each of photo, sound and video,
 * each paired with a RecyclerView, inside a ConstraintLayout within a scrolling root. inflate
 * creates the view tree and hands it to bind. bind resolves the seven children one at a time and
 * builds the binding only after all are found. The binding adds no behaviour of its own, so any
 * click handling or adapters must be attached through the exposed fields.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

/** Binding for R.layout.fragment_create_incident_attachments, the attachments of a new incident. */
public final class FragmentCreateIncidentAttachmentsBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it typed as ScrollView rather than
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout cltCoordinator;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivAddSound;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final RecyclerView rvAddPhoto;

  @NonNull
  public final RecyclerView rvAddSound;

  @NonNull
  public final RecyclerView rvAddVideo;

  /**
   * Parameter order matches the order of lookups in bind and the final constructor call there, so
   * adding a view means changing all three together.
   */
  private FragmentCreateIncidentAttachmentsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout cltCoordinator, @NonNull ImageView ivAddPhoto,
      @NonNull ImageView ivAddSound, @NonNull ImageView ivAddVideo,
      @NonNull RecyclerView rvAddPhoto, @NonNull RecyclerView rvAddSound,
      @NonNull RecyclerView rvAddVideo) {
    this.rootView = rootView;
    this.cltCoordinator = cltCoordinator;
    this.ivAddPhoto = ivAddPhoto;
    this.ivAddSound = ivAddSound;
    this.ivAddVideo = ivAddVideo;
    this.rvAddPhoto = rvAddPhoto;
    this.rvAddSound = rvAddSound;
    this.rvAddVideo = rvAddVideo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateIncidentAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateIncidentAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_incident_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Passing false to inflate makes it return the layout's own root rather than parent, which is
    // what bind needs to cast to ScrollView; true would return parent and break that cast.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateIncidentAttachmentsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cltCoordinator;
      ConstraintLayout cltCoordinator = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cltCoordinator == null) {
        break missingId;
      }

      id = R.id.ivAddPhoto;
      ImageView ivAddPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivAddSound;
      ImageView ivAddSound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddSound == null) {
        break missingId;
      }

      id = R.id.ivAddVideo;
      ImageView ivAddVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddVideo == null) {
        break missingId;
      }

      // The three lists are resolved after all three icons, so a layout missing both ivAddVideo
      // and rvAddPhoto reports ivAddVideo.
      id = R.id.rvAddPhoto;
      RecyclerView rvAddPhoto = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAddPhoto == null) {
        break missingId;
      }

      id = R.id.rvAddSound;
      RecyclerView rvAddSound = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAddSound == null) {
        break missingId;
      }

      id = R.id.rvAddVideo;
      RecyclerView rvAddVideo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAddVideo == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the ScrollView cast throws if the
      // layout's root is another type.
      return new FragmentCreateIncidentAttachmentsBinding((ScrollView) rootView,
          cltCoordinator, ivAddPhoto, ivAddSound, ivAddVideo, rvAddPhoto, rvAddSound, rvAddVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
