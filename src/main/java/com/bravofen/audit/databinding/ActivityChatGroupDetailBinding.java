/*
 * Binds the activity_chat_group_detail layout. It gives typed access to a profile ImageView, a
 * name LinearLayout and TextView, a participants TextView, a ListView lv_employees and a plain
 * View. inflate builds the tree and passes it to bind. bind searches six children in order, uses
 * the ConstraintLayout root as main, and throws with the resource name of the first id it cannot
 * find. No included layout is bound here, so every field holds a view rather than a nested
 * binding.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

/** @noinspection unused*/
public final class ActivityChatGroupDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout linName;

  @NonNull
  public final ListView lvEmployees;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParticipants;

  @NonNull
  public final View view;

  private ActivityChatGroupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProfile, @NonNull LinearLayout linName, @NonNull ListView lvEmployees,
      @NonNull ConstraintLayout main, @NonNull TextView tvName, @NonNull TextView tvParticipants,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.linName = linName;
    this.lvEmployees = lvEmployees;
    this.main = main;
    this.tvName = tvName;
    this.tvParticipants = tvParticipants;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching; addView follows only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGroupDetailBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the throw below with its id.
    int id;
    // Each lookup sets id first. If iv_profile and lin_name are found but lv_employees is not, the
    // break leaves id at R.id.lv_employees, and the remaining children are never searched.
    missingId: {
      id = R.id.iv_profile;
      ImageView ivProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.lin_name;
      LinearLayout linName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linName == null) {
        break missingId;
      }

      id = R.id.lv_employees;
      // This is a platform ListView, not one of the endless list classes used in the chat
      // bindings. The cast fails if the layout declares an unrelated type.
      ListView lvEmployees = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvEmployees == null) {
        break missingId;
      }

      // The root itself, so this step adds no lookup and cannot fail.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_name and tv_participants are both TextViews, so the lookups alone would not catch their
      // ids being swapped in the layout.
      id = R.id.tv_participants;
      TextView tvParticipants = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvParticipants == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // tvName and tvParticipants share a type; their positions here decide which field gets which
      // view.
      return new ActivityChatGroupDetailBinding((ConstraintLayout) rootView, ivProfile, linName,
          lvEmployees, main, tvName, tvParticipants, view);
    }
    // Reached only through a break, so the message names a single id, the first one missing in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
