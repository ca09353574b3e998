/*
 * Gives callers typed access to the login layout's views so they need no id lookups of their own.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up the eleven
 * required children by id in a fixed order and throws on the first one that is absent, naming that
 * id's resource. Otherwise it hands all eleven children and the root to the private constructor.
 * All fields are final, so a binding stays tied to the tree it was built from.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;
import com.bravofen.audit.utils.custom.textview.TextInputAutoCompleteTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, whose ConstraintLayout return type narrows the View
   * that the ViewBinding interface declares.
   */
  private final ConstraintLayout rootView;

  /**
   * No public child field is null on a constructed binding, because bind calls the constructor
   * only after every lookup has returned a view.
   */
  public final FloatingActionButton btnLogin;

  public final AppCompatCheckBox cbRememberMe;

  public final ImageButton ibAppDetail;

  public final TextInputAutoCompleteTextView tatEmail;

  public final TextInputEditText tetPassword;

  public final TextInputLayout tilEmail;

  public final TextInputLayout tilPassword;

  public final TextView tvEmailError;

  public final TextView tvForgotPassword;

  public final TextView tvPasswordError;

  public final TextView tvTimeError;

  private FragmentLoginBinding(ConstraintLayout rootView,
      FloatingActionButton btnLogin, AppCompatCheckBox cbRememberMe,
      ImageButton ibAppDetail, TextInputAutoCompleteTextView tatEmail,
      TextInputEditText tetPassword, TextInputLayout tilEmail,
      TextInputLayout tilPassword, TextView tvEmailError,
      TextView tvForgotPassword, TextView tvPasswordError,
      TextView tvTimeError) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbRememberMe = cbRememberMe;
    this.ibAppDetail = ibAppDetail;
    this.tatEmail = tatEmail;
    this.tetPassword = tetPassword;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvEmailError = tvEmailError;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPasswordError = tvPasswordError;
    this.tvTimeError = tvTimeError;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller must add getRoot() to a container itself.
   */
  public static FragmentLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is left
    // to the branch below because passing true would make inflate return the parent instead of the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginBinding bind(View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id of the view that was not found.
    int id;
    // If tilEmail and tvTimeError are both absent, the block breaks at tilEmail with id holding
    // it. tvTimeError is never searched, so the message names only the first gap in this order.
    missingId: {
      id = R.id.btnLogin;
      FloatingActionButton btnLogin = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbRememberMe;
      AppCompatCheckBox cbRememberMe = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbRememberMe == null) {
        break missingId;
      }

      id = R.id.ibAppDetail;
      ImageButton ibAppDetail = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibAppDetail == null) {
        break missingId;
      }

      id = R.id.tatEmail;
      TextInputAutoCompleteTextView tatEmail = (TextInputAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (tatEmail == null) {
        break missingId;
      }

      id = R.id.tetPassword;
      TextInputEditText tetPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tetPassword == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvEmailError;
      TextView tvEmailError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordError;
      TextView tvPasswordError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tvTimeError;
      TextView tvTimeError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeError == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, cbRememberMe,
          ibAppDetail, tatEmail, tetPassword, tilEmail, tilPassword, tvEmailError, tvForgotPassword,
          tvPasswordError, tvTimeError);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
