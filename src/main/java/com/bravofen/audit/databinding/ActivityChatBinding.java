/*
 * Binds the activity_chat layout. It exposes a CircleImageView, a full-name TextView, a
 * ChatEndlessListView, a TextInputLayout with its TextInputEditText, the ImageView tv_add_text,
 * several containers and a plain View. inflate builds the tree from R.layout.activity_chat and
 * hands it to bind. bind makes ten lookups in order and wraps the included progress layout in
 * ProgressBinding. The first id not found ends the search and is reported by name; otherwise every
 * field is set once and never changes.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;
import com.bravofen.audit.utils.view.listview.ChatEndlessListView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/** @noinspection unused*/
public final class ActivityChatBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the public main field refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civProfileImage;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ChatEndlessListView lvChat;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBinding progress;

  @NonNull
  public final TextInputEditText tetNewText;

  @NonNull
  public final TextInputLayout tilNewText;

  @NonNull
  public final ImageView tvAddText;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final View view;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civProfileImage, @NonNull ConstraintLayout clMessage,
      @NonNull LinearLayout linearLayout3, @NonNull ChatEndlessListView lvChat,
      @NonNull ConstraintLayout main, @NonNull ProgressBinding progress,
      @NonNull TextInputEditText tetNewText, @NonNull TextInputLayout tilNewText,
      @NonNull ImageView tvAddText, @NonNull TextView tvFullName, @NonNull View view) {
    this.rootView = rootView;
    this.civProfileImage = civProfileImage;
    this.clMessage = clMessage;
    this.linearLayout3 = linearLayout3;
    this.lvChat = lvChat;
    this.main = main;
    this.progress = progress;
    this.tetNewText = tetNewText;
    this.tilNewText = tilNewText;
    this.tvAddText = tvAddText;
    this.tvFullName = tvFullName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. Attachment happens through addView, so
    // bind gets the same tree either way; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the throw below with its id.
    int id;
    // Lookups run in the order below. With civ_profile_image and cl_message found but
    // linearLayout3 absent, the exception names linearLayout3 and no later child is checked.
    missingId: {
      id = R.id.civ_profile_image;
      CircleImageView civProfileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civProfileImage == null) {
        break missingId;
      }

      id = R.id.cl_message;
      ConstraintLayout clMessage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.lv_chat;
      // ChatEndlessListView comes from the utils.view.listview package. The cast fails with
      // ClassCastException if the layout declares another type under lv_chat.
      ChatEndlessListView lvChat = (ChatEndlessListView) ViewBindings.findChildViewById(rootView, id);
      if (lvChat == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress;
      // Fetched as a plain View because it is the root of an included layout. ProgressBinding.bind
      // then wraps it, and the progress field holds that binding rather than the view.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBinding binding_progress = ProgressBinding.bind(progress);

      id = R.id.tet_new_text;
      TextInputEditText tetNewText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tetNewText == null) {
        break missingId;
      }

      id = R.id.til_new_text;
      TextInputLayout tilNewText = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilNewText == null) {
        break missingId;
      }

      id = R.id.tv_add_text;
      // The cast makes this field an ImageView, so the element under tv_add_text must be an
      // ImageView or a subclass.
      ImageView tvAddText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddText == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is needed since the field is a plain View; any view type under R.id.view satisfies
      // it.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. main and rootView are both the
      // root.
      return new ActivityChatBinding((ConstraintLayout) rootView, civProfileImage, clMessage,
          linearLayout3, lvChat, main, binding_progress, tetNewText, tilNewText, tvAddText,
          tvFullName, view);
    }
    // Reached only through a break, so the message names exactly one id: the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
