/*
 * Binds the PIN login layout's five child views to typed fields, with the same inflate, bind and
 * stop-at-first-missing-id steps as the password login binding. bind checks btnLogin, ibAppDetail,
 * pvLogin, tvErrorLogin and tvForgotPin in that order and constructs the binding only if all five
 * are found.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;
import com.gne.www.lib.PinView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoginPinBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FloatingActionButton btnLogin;

  public final ImageButton ibAppDetail;

  /**
   * Typed as PinView, so the view with this id in the layout must be that class or the cast in
   * bind fails.
   */
  public final PinView pvLogin;

  public final TextView tvErrorLogin;

  public final TextView tvForgotPin;

  private FragmentLoginPinBinding(ConstraintLayout rootView,
      FloatingActionButton btnLogin, ImageButton ibAppDetail,
      PinView pvLogin, TextView tvErrorLogin, TextView tvForgotPin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ibAppDetail = ibAppDetail;
    this.pvLogin = pvLogin;
    this.tvErrorLogin = tvErrorLogin;
    this.tvForgotPin = tvForgotPin;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginPinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoginPinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the returned view the layout's own
    // ConstraintLayout, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_login_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginPinBinding bind(View rootView) {
    int id;
    missingId: {
      // btnLogin and ibAppDetail share id names with the password login layout. Each lookup is
      // confined to the rootView passed in, though, so the two bindings never pick up each other's
      // views.
      id = R.id.btnLogin;
      FloatingActionButton btnLogin = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ibAppDetail;
      ImageButton ibAppDetail = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibAppDetail == null) {
        break missingId;
      }

      id = R.id.pvLogin;
      PinView pvLogin = (PinView) ViewBindings.findChildViewById(rootView, id);
      if (pvLogin == null) {
        break missingId;
      }

      id = R.id.tvErrorLogin;
      TextView tvErrorLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLogin == null) {
        break missingId;
      }

      id = R.id.tvForgotPin;
      TextView tvForgotPin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPin == null) {
        break missingId;
      }

      return new FragmentLoginPinBinding((ConstraintLayout) rootView, btnLogin, ibAppDetail,
          pvLogin, tvErrorLogin, tvForgotPin);
    }
    // id holds the first missing view in check order: for example pvLogin when the pin view is
    // absent, even if tvForgotPin is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
