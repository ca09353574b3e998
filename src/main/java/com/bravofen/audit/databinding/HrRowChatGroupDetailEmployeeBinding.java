/*
 * Wraps the inflated hr_row_chat_group_detail_employee layout and exposes its root
 * ConstraintLayout, a circular profile image and a full-name text view as final fields. Both
 * inflate overloads end in bind. bind looks up each child by id and returns a fully populated
 * instance, or throws naming the first id it could not find.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravofen.audit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class HrRowChatGroupDetailEmployeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civProfileImage;

  @NonNull
  public final TextView tvFullName;

  private HrRowChatGroupDetailEmployeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civProfileImage, @NonNull TextView tvFullName) {
    this.rootView = rootView;
    this.civProfileImage = civProfileImage;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HrRowChatGroupDetailEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrRowChatGroupDetailEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the inflater returns the layout's own root
    // rather than parent, while parent still supplies layout params. Attaching is then done by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hr_row_chat_group_detail_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrRowChatGroupDetailEmployeeBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.civ_profile_image;
      CircleImageView civProfileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civProfileImage == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException rather than the missing-view error.
      return new HrRowChatGroupDetailEmployeeBinding((ConstraintLayout) rootView, civProfileImage,
          tvFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
