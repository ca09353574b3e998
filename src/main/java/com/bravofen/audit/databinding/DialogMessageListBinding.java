/*
 * Binds the dialog_message_list layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by ID, wraps the included header in its own
 * binding, and builds the object only once all seven are found. A missing view ends the search at
 * the first gap and raises a NullPointerException naming that ID. The fields are fixed at
 * construction, so callers read views straight from them and use getRoot() as the dialog content.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final FrameLayout flList;

  /**
   * Holds the binding built from the included header layout rather than the header's root View, so
   * header children are reached through this object.
   */
  @NonNull
  public final DialogCustomHeaderBinding includeHeader;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextView tvMessage;

  private DialogMessageListBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull FrameLayout flList, @NonNull DialogCustomHeaderBinding includeHeader,
      @NonNull ListView lvList, @NonNull TextView tvEmptyList, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.flList = flList;
    this.includeHeader = includeHeader;
    this.lvList = lvList;
    this.tvEmptyList = tvEmptyList;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to produce layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to the parent while
    // still returning the layout's own root for bind. A true attachToParent therefore needs a
    // non-null parent, which then receives the root through addView.
    View root = inflater.inflate(R.layout.dialog_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so breaking out of this block leaves
    // id at the first absent view. For example, a layout lacking tv_empty_list exits with id =
    // R.id.tv_empty_list even if tv_message is also missing.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout flList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.include_header;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so DialogCustomHeaderBinding.bind always receives the
      // included layout's root view.
      DialogCustomHeaderBinding binding_includeHeader = DialogCustomHeaderBinding.bind(includeHeader);

      id = R.id.lv_list;
      ListView lvList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DialogMessageListBinding((LinearLayout) rootView, btnCancel, btnOk, flList,
          binding_includeHeader, lvList, tvEmptyList, tvMessage);
    }
    // getResourceName turns the int ID into its package:type/name form, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
