/*
 * Binds the expired-licence screen, whose only required child is an image button. bind locates it
 * by id and builds the binding, or throws naming the id when it is absent. The inflate overloads
 * create the layout and delegate to bind.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

/** Binding for R.layout.fragment_expire_date, the expired-licence screen. */
public final class FragmentExpireDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null after construction, since bind throws before calling the constructor when the
   * lookup fails.
   */
  @NonNull
  public final ImageButton ibAppDetail;

  private FragmentExpireDateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibAppDetail) {
    this.rootView = rootView;
    this.ibAppDetail = ibAppDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpireDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpireDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attachment happens below and requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_expire_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpireDateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ibAppDetail;
      ImageButton ibAppDetail = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibAppDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast with
      // ClassCastException.
      return new FragmentExpireDateBinding((LinearLayout) rootView, ibAppDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
