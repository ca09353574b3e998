/*
 * Gives typed access to the views of the activity_sound_recorder layout: a ConstraintLayout root
 * with two ImageButtons, two ImageViews and a Chronometer. inflate builds the tree from the layout
 * resource and passes its root to bind, and bind can also wrap a root inflated elsewhere. bind
 * resolves each child once by id, in a fixed order, and creates the binding only when all five are
 * found, so no field is ever null.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

public final class ActivitySoundRecorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibPlay;

  @NonNull
  public final ImageButton ibSoundRecorder;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Chronometer soundRecorderChronometer;

  private ActivitySoundRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibPlay, @NonNull ImageButton ibSoundRecorder,
      @NonNull ImageView ivCancel, @NonNull ImageView ivOk, @NonNull ConstraintLayout main,
      @NonNull Chronometer soundRecorderChronometer) {
    this.rootView = rootView;
    this.ibPlay = ibPlay;
    this.ibSoundRecorder = ibSoundRecorder;
    this.ivCancel = ivCancel;
    this.ivOk = ivOk;
    this.main = main;
    this.soundRecorderChronometer = soundRecorderChronometer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; the root is added to it below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sound_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundRecorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is ibPlay, ibSoundRecorder, ivCancel, ivOk, soundRecorderChronometer; with ivCancel
    // and the chronometer both absent, the message names ivCancel, the first miss.
    missingId: {
      id = R.id.ibPlay;
      ImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.ibSoundRecorder;
      ImageButton ibSoundRecorder = ViewBindings.findChildViewById(rootView, id);
      if (ibSoundRecorder == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivOk;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      // The cast comes after four lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once ibPlay through ivOk have been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.soundRecorderChronometer;
      Chronometer soundRecorderChronometer = ViewBindings.findChildViewById(rootView, id);
      if (soundRecorderChronometer == null) {
        break missingId;
      }

      return new ActivitySoundRecorderBinding((ConstraintLayout) rootView, ibPlay, ibSoundRecorder,
          ivCancel, ivOk, main, soundRecorderChronometer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
