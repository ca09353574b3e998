/*
 * Binds the dialog_search_data layout, which holds a search text field, a progress bar, a result
 * list and an empty-list label. inflate builds the tree and passes its root to bind. bind treats
 * that root itself as lnMain and looks up the other four views by ID. It fails with a
 * NullPointerException naming the first one absent.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.audit.R;
import com.google.android.material.textfield.TextInputEditText;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class DialogSearchDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object that getRoot() returns, because bind assigns it directly from rootView
   * rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final ListView lvSearchList;

  @NonNull
  public final MaterialProgressBar pbSearch;

  @NonNull
  public final TextInputEditText tetSearch;

  @NonNull
  public final TextView tvEmptyList;

  private DialogSearchDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnMain,
      @NonNull ListView lvSearchList, @NonNull MaterialProgressBar pbSearch,
      @NonNull TextInputEditText tetSearch, @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.lnMain = lnMain;
    this.lvSearchList = lvSearchList;
    this.pbSearch = pbSearch;
    this.tetSearch = tetSearch;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root parent-suited layout params; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_search_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup or null check here, so lnMain can never be the reported missing ID. A
      // root that is not a LinearLayout fails this cast first with ClassCastException.
      LinearLayout lnMain = (LinearLayout) rootView;

      // id is first assigned here, so every later break leaves it set to the ID that was just
      // searched. For example, a missing pbSearch reports pbSearch, not lvSearchList.
      id = R.id.lvSearchList;
      ListView lvSearchList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvSearchList == null) {
        break missingId;
      }

      id = R.id.pbSearch;
      MaterialProgressBar pbSearch = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbSearch == null) {
        break missingId;
      }

      id = R.id.tetSearch;
      TextInputEditText tetSearch = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tetSearch == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      return new DialogSearchDataBinding((LinearLayout) rootView, lnMain, lvSearchList, pbSearch,
          tetSearch, tvEmptyList);
    }
    // The message carries the resource name of the first absent view, resolved through the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
