/*
 * Binds the fragment_my_task_personal layout, a ConstraintLayout root with a FabSpeedDial, a
 * ListView and a TextView. The inflate overloads produce the tree and delegate to bind. bind looks
 * up each child by id and raises a NullPointerException naming the first id it cannot find.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyTaskPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FabSpeedDial comes from an external library, so the layout must use that class or a subclass
   * for the cast in bind to hold.
   */
  @NonNull
  public final FabSpeedDial fabTags;

  @NonNull
  public final ListView lvPersonal;

  /**
   * Uses the same R.id.tv_emptyList as FragmentMyTaskListBinding. That causes no conflict, since
   * each binding searches only the tree passed to it.
   */
  @NonNull
  public final TextView tvEmptyList;

  private FragmentMyTaskPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FabSpeedDial fabTags, @NonNull ListView lvPersonal, @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.fabTags = fabTags;
    this.lvPersonal = lvPersonal;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_task_personal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Inflation above never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTaskPersonalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing view for the message
    // below.
    missingId: {
      id = R.id.fab_tags;
      FabSpeedDial fabTags = (FabSpeedDial) ViewBindings.findChildViewById(rootView, id);
      if (fabTags == null) {
        break missingId;
      }

      id = R.id.lv_personal;
      ListView lvPersonal = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_emptyList;
      TextView tvEmptyList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      return new FragmentMyTaskPersonalBinding((ConstraintLayout) rootView, fabTags, lvPersonal,
          tvEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
