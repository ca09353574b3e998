/*
 * Inflates or binds the dialog_data_url_change layout, whose LinearLayout root holds three Buttons
 * and a TextInputEditText, and exposes them as public final fields. bind looks up the four
 * children by ID and takes lnMain from the root itself, so lnMain and getRoot() return the same
 * object. Both inflate overloads end in bind.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravofen.audit.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class DialogDataUrlChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomUrl;

  @NonNull
  public final Button btnMainUrl;

  @NonNull
  public final Button btnSaveDataUrl;

  /**
   * Not a child: bind fills this with the root view, so it is the same LinearLayout that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final TextInputEditText tetUrl;

  private DialogDataUrlChangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCustomUrl, @NonNull Button btnMainUrl, @NonNull Button btnSaveDataUrl,
      @NonNull LinearLayout lnMain, @NonNull TextInputEditText tetUrl) {
    this.rootView = rootView;
    this.btnCustomUrl = btnCustomUrl;
    this.btnMainUrl = btnMainUrl;
    this.btnSaveDataUrl = btnSaveDataUrl;
    this.lnMain = lnMain;
    this.tetUrl = tetUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataUrlChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataUrlChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the call returns the
    // layout's root and not parent; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_data_url_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataUrlChangeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnCustomUrl;
      Button btnCustomUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomUrl == null) {
        break missingId;
      }

      id = R.id.btnMainUrl;
      Button btnMainUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnMainUrl == null) {
        break missingId;
      }

      id = R.id.btnSaveDataUrl;
      Button btnSaveDataUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDataUrl == null) {
        break missingId;
      }

      // No ID lookup or null check: lnMain is the root cast to LinearLayout, so it can never be
      // the missing view, and the checks go straight on to tetUrl.
      LinearLayout lnMain = (LinearLayout) rootView;

      id = R.id.tetUrl;
      TextInputEditText tetUrl = ViewBindings.findChildViewById(rootView, id);
      if (tetUrl == null) {
        break missingId;
      }

      return new DialogDataUrlChangeBinding((LinearLayout) rootView, btnCustomUrl, btnMainUrl,
          btnSaveDataUrl, lnMain, tetUrl);
    }
    // The reported ID is one of btnCustomUrl, btnMainUrl, btnSaveDataUrl or tetUrl, never lnMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
