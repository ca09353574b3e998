/*
 * Binds the activity_boot layout. inflate builds the tree, and bind finds the fragment container
 * and the MaterialProgressBar under the ConstraintLayout root, throwing if either is absent. The
 * root also serves as main, so main and getRoot() return the same view. Callers use inflate, or
 * call bind on a tree already built from this layout.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

/** @noinspection unused*/
public final class ActivityBootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialProgressBar pbLogin;

  private ActivityBootBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout main,
      @NonNull MaterialProgressBar pbLogin) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.main = main;
    this.pbLogin = pbLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflater gets parent only to make layout params for the root. Attaching is done separately,
    // so bind runs on the same finished tree either way. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_boot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBootBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the throw below with its id.
    int id;
    // id is set before each lookup, so a break leaves it at the lookup that failed. For example,
    // with fragment_container found but pb_login missing, the exception names pb_login.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up, so this step has no failure path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pb_login;
      MaterialProgressBar pbLogin = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLogin == null) {
        break missingId;
      }

      return new ActivityBootBinding((ConstraintLayout) rootView, fragmentContainer, main, pbLogin);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows a readable
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
