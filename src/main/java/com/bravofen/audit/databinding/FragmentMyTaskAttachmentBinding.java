/*
 * Holds typed references to the views of the fragment_my_task_attachment layout: a ScrollView
 * root, one ConstraintLayout, four ImageViews, four RecyclerViews and four plain Views. Either
 * inflate overload turns the layout into a view tree and passes it to bind. bind can also take a
 * tree inflated elsewhere. It looks up each required child by id and builds the instance through
 * the private constructor. Every lookup must succeed, and the first absent id ends binding with a
 * NullPointerException naming that id.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once, and only bind calls the private constructor, so instances
 * come only from bind and never change after creation.
 */
public final class FragmentMyTaskAttachmentBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ScrollView, so a root of another type fails with
   * ClassCastException; getRoot returns this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout cltCoordinator;

  @NonNull
  public final View documentLine;

  @NonNull
  public final ImageView ivAddDocument;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivAddSound;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final View photoLine;

  /**
   * Field names follow the layout ids with underscores dropped and the next letter capitalized, so
   * R.id.rv_addDocument becomes rvAddDocument and R.id.iv_addPhoto becomes ivAddPhoto.
   */
  @NonNull
  public final RecyclerView rvAddDocument;

  @NonNull
  public final RecyclerView rvAddPhoto;

  @NonNull
  public final RecyclerView rvAddSound;

  @NonNull
  public final RecyclerView rvAddVideo;

  @NonNull
  public final View soundLine;

  @NonNull
  public final View videoLine;

  private FragmentMyTaskAttachmentBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout cltCoordinator, @NonNull View documentLine,
      @NonNull ImageView ivAddDocument, @NonNull ImageView ivAddPhoto,
      @NonNull ImageView ivAddSound, @NonNull ImageView ivAddVideo, @NonNull View photoLine,
      @NonNull RecyclerView rvAddDocument, @NonNull RecyclerView rvAddPhoto,
      @NonNull RecyclerView rvAddSound, @NonNull RecyclerView rvAddVideo, @NonNull View soundLine,
      @NonNull View videoLine) {
    this.rootView = rootView;
    this.cltCoordinator = cltCoordinator;
    this.documentLine = documentLine;
    this.ivAddDocument = ivAddDocument;
    this.ivAddPhoto = ivAddPhoto;
    this.ivAddSound = ivAddSound;
    this.ivAddVideo = ivAddVideo;
    this.photoLine = photoLine;
    this.rvAddDocument = rvAddDocument;
    this.rvAddPhoto = rvAddPhoto;
    this.rvAddSound = rvAddSound;
    this.rvAddVideo = rvAddVideo;
    this.soundLine = soundLine;
    this.videoLine = videoLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout parameters, and
    // the returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the addView below, so attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.fragment_my_task_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTaskAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id still names
    // the view that was not found. Views are checked in the order below and only the first absent
    // one is reported.
    missingId: {
      id = R.id.cltCoordinator;
      // The cast assumes the view with this id is a ConstraintLayout; a view of another class
      // causes a ClassCastException rather than the missing-view message.
      ConstraintLayout cltCoordinator = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cltCoordinator == null) {
        break missingId;
      }

      id = R.id.documentLine;
      View documentLine = ViewBindings.findChildViewById(rootView, id);
      if (documentLine == null) {
        break missingId;
      }

      id = R.id.iv_addDocument;
      ImageView ivAddDocument = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddDocument == null) {
        break missingId;
      }

      id = R.id.iv_addPhoto;
      ImageView ivAddPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.iv_addSound;
      ImageView ivAddSound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddSound == null) {
        break missingId;
      }

      id = R.id.iv_addVideo;
      ImageView ivAddVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddVideo == null) {
        break missingId;
      }

      id = R.id.photoLine;
      View photoLine = ViewBindings.findChildViewById(rootView, id);
      if (photoLine == null) {
        break missingId;
      }

      id = R.id.rv_addDocument;
      RecyclerView rvAddDocument = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAddDocument == null) {
        break missingId;
      }

      id = R.id.rv_addPhoto;
      RecyclerView rvAddPhoto = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAddPhoto == null) {
        break missingId;
      }

      id = R.id.rv_addSound;
      RecyclerView rvAddSound = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAddSound == null) {
        break missingId;
      }

      id = R.id.rv_addVideo;
      RecyclerView rvAddVideo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAddVideo == null) {
        break missingId;
      }

      id = R.id.soundLine;
      View soundLine = ViewBindings.findChildViewById(rootView, id);
      if (soundLine == null) {
        break missingId;
      }

      id = R.id.videoLine;
      View videoLine = ViewBindings.findChildViewById(rootView, id);
      if (videoLine == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups returned a view. The root cast happens here,
      // after every child was found.
      return new FragmentMyTaskAttachmentBinding((ScrollView) rootView, cltCoordinator,
          documentLine, ivAddDocument, ivAddPhoto, ivAddSound, ivAddVideo, photoLine,
          rvAddDocument, rvAddPhoto, rvAddSound, rvAddVideo, soundLine, videoLine);
    }
    // Example: if iv_addSound is absent, id holds R.id.iv_addSound and the message ends with its
    // full resource name in the form package:id/iv_addSound. The local missingId does not clash
    // with the block label because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
