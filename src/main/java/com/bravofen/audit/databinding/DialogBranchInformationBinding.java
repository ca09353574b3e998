/*
 * Binds the dialog_branch_information layout, a ConstraintLayout holding one ImageView and seven
 * TextViews, into an object whose public final fields point at those views. inflate creates the
 * hierarchy and hands its root to bind, and bind can also wrap a hierarchy that already exists.
 * Three tvTitle fields pair with three tvContent fields by suffix (BranchAddress, BranchCode,
 * BranchManager), while ivTitleIcon and tvTitleName stand alone; the binding treats all eight the
 * same way.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBranchInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final TextView tvContentBranchAddress;

  @NonNull
  public final TextView tvContentBranchCode;

  @NonNull
  public final TextView tvContentBranchManager;

  @NonNull
  public final TextView tvTitleBranchAddress;

  @NonNull
  public final TextView tvTitleBranchCode;

  @NonNull
  public final TextView tvTitleBranchManager;

  @NonNull
  public final TextView tvTitleName;

  private DialogBranchInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleIcon, @NonNull TextView tvContentBranchAddress,
      @NonNull TextView tvContentBranchCode, @NonNull TextView tvContentBranchManager,
      @NonNull TextView tvTitleBranchAddress, @NonNull TextView tvTitleBranchCode,
      @NonNull TextView tvTitleBranchManager, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivTitleIcon = ivTitleIcon;
    this.tvContentBranchAddress = tvContentBranchAddress;
    this.tvContentBranchCode = tvContentBranchCode;
    this.tvContentBranchManager = tvContentBranchManager;
    this.tvTitleBranchAddress = tvTitleBranchAddress;
    this.tvTitleBranchCode = tvTitleBranchCode;
    this.tvTitleBranchManager = tvTitleBranchManager;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBranchInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): the result is detached and, lacking a parent,
    // its root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBranchInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root rather than parent,
    // which is what bind must receive; the optional addView afterwards does the attach and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_branch_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBranchInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed check breaks out of this labeled block and falls through to the error code after
    // it; a full success returns from inside, so the code after the block runs only for a missing
    // view.
    missingId: {
      id = R.id.ivTitleIcon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.tvContentBranchAddress;
      TextView tvContentBranchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBranchAddress == null) {
        break missingId;
      }

      id = R.id.tvContentBranchCode;
      TextView tvContentBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBranchCode == null) {
        break missingId;
      }

      id = R.id.tvContentBranchManager;
      TextView tvContentBranchManager = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBranchManager == null) {
        break missingId;
      }

      id = R.id.tvTitleBranchAddress;
      TextView tvTitleBranchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBranchAddress == null) {
        break missingId;
      }

      id = R.id.tvTitleBranchCode;
      TextView tvTitleBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBranchCode == null) {
        break missingId;
      }

      id = R.id.tvTitleBranchManager;
      TextView tvTitleBranchManager = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBranchManager == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Construction happens only after all eight lookups succeed, so no instance ever holds a
      // null field; the root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogBranchInformationBinding((ConstraintLayout) rootView, ivTitleIcon,
          tvContentBranchAddress, tvContentBranchCode, tvContentBranchManager, tvTitleBranchAddress,
          tvTitleBranchCode, tvTitleBranchManager, tvTitleName);
    }
    // getResourceName gives the full package:type/entry name of the ID left in id, e.g. the entry
    // for tvContentBranchCode when that view is absent and the two earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
