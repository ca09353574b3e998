/*
 * Binds the tab container of a new incident, a TabLayout of titles and a ViewPager holding the
 * pages. bind finds both children, titles first, and returns a binding only when both exist, so
 * callers can rely on both fields being non-null.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;
import com.google.android.material.tabs.TabLayout;

/** Binding for R.layout.fragment_create_incident_tab, the tabs of a new incident. */
public final class FragmentCreateIncidentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTitles;

  @NonNull
  public final ViewPager vpContainer;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private FragmentCreateIncidentTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlTitles, @NonNull ViewPager vpContainer) {
    this.rootView = rootView;
    this.tlTitles = tlTitles;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateIncidentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateIncidentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the inflated
    // LinearLayout itself instead of parent, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_create_incident_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateIncidentTabBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tlTitles;
      TabLayout tlTitles = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlTitles == null) {
        break missingId;
      }

      id = R.id.vpContainer;
      // If the layout has tlTitles but not vpContainer, id has already been reassigned to
      // R.id.vpContainer, so the error names the pager.
      ViewPager vpContainer = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      return new FragmentCreateIncidentTabBinding((LinearLayout) rootView, tlTitles, vpContainer);
    }
    // The resource name, for example one ending in id/vpContainer, is appended to the fixed
    // prefix, so the failing id shows in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
