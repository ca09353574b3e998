/*
 * Inflates or binds the dialog_fragment_clone layout, a NestedScrollView holding two Buttons, two
 * ChipGroups, three LinearLayouts, a TextView and an included header. The header is not stored as
 * a View: bind hands it to DialogCustomHeaderBinding.bind and keeps the resulting nested binding
 * in incHeader, giving callers typed access to ivExit, ivTitleIcon and tvTitleName through it. All
 * other children are found by ID in a fixed order, and the first one absent stops the binding.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bravofen.audit.R;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBindings;

public final class DialogFragmentCloneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ChipGroup cgCustomer;

  @NonNull
  public final ChipGroup cgEmployee;

  /**
   * A nested binding, not a view; its getRoot() is the view with ID incHeader found under this
   * layout's root.
   */
  @NonNull
  public final DialogCustomHeaderBinding incHeader;

  @NonNull
  public final LinearLayout linCustomer;

  @NonNull
  public final LinearLayout linEmployee;

  @NonNull
  public final LinearLayout lnClone;

  @NonNull
  public final TextView tvCloneProgressQuestion;

  private DialogFragmentCloneBinding(@NonNull NestedScrollView rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull ChipGroup cgCustomer, @NonNull ChipGroup cgEmployee,
      @NonNull DialogCustomHeaderBinding incHeader, @NonNull LinearLayout linCustomer,
      @NonNull LinearLayout linEmployee, @NonNull LinearLayout lnClone,
      @NonNull TextView tvCloneProgressQuestion) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cgCustomer = cgCustomer;
    this.cgEmployee = cgEmployee;
    this.incHeader = incHeader;
    this.linCustomer = linCustomer;
    this.linEmployee = linEmployee;
    this.lnClone = lnClone;
    this.tvCloneProgressQuestion = tvCloneProgressQuestion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the NestedScrollView root that bind casts;
    // attaching is the optional addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_clone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCloneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cgCustomer;
      ChipGroup cgCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cgCustomer == null) {
        break missingId;
      }

      id = R.id.cgEmployee;
      ChipGroup cgEmployee = ViewBindings.findChildViewById(rootView, id);
      if (cgEmployee == null) {
        break missingId;
      }

      // Found as a plain View because its own binding validates the contents; only presence is
      // checked here.
      id = R.id.incHeader;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups: if the header lacks one of its children,
      // DialogCustomHeaderBinding.bind throws with that child's ID, and linCustomer, linEmployee,
      // lnClone and tvCloneProgressQuestion are never checked.
      DialogCustomHeaderBinding bindingIncHeader = DialogCustomHeaderBinding.bind(incHeader);

      id = R.id.linCustomer;
      LinearLayout linCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linCustomer == null) {
        break missingId;
      }

      id = R.id.linEmployee;
      LinearLayout linEmployee = ViewBindings.findChildViewById(rootView, id);
      if (linEmployee == null) {
        break missingId;
      }

      id = R.id.lnClone;
      LinearLayout lnClone = ViewBindings.findChildViewById(rootView, id);
      if (lnClone == null) {
        break missingId;
      }

      id = R.id.tvCloneProgressQuestion;
      TextView tvCloneProgressQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneProgressQuestion == null) {
        break missingId;
      }

      // bindingIncHeader, not the raw incHeader view, goes into the constructor; the root must be
      // a NestedScrollView or the cast throws ClassCastException.
      return new DialogFragmentCloneBinding((NestedScrollView) rootView, btnNo, btnYes, cgCustomer,
          cgEmployee, bindingIncHeader, linCustomer, linEmployee, lnClone, tvCloneProgressQuestion);
    }
    // Covers only IDs from this layout; a failure inside the header's children is thrown by the
    // nested bind and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
