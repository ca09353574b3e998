/*
 * Binds the fragment_activities_tab layout: a ConstraintLayout root holding a TabLayout and a
 * ViewPager, each found by ID. inflate creates the view tree and delegates to bind. bind checks
 * tlTitles before vpContainer and fails with a NullPointerException naming the first ID it cannot
 * find.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bravofen.audit.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentActivitiesTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlTitles;

  @NonNull
  public final ViewPager vpContainer;

  private FragmentActivitiesTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlTitles, @NonNull ViewPager vpContainer) {
    this.rootView = rootView;
    this.tlTitles = tlTitles;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. Attaching happens through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_activities_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tlTitles;
      TabLayout tlTitles = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlTitles == null) {
        break missingId;
      }

      id = R.id.vpContainer;
      ViewPager vpContainer = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // With both children found, the root is cast to ConstraintLayout; a root of another class
      // throws a ClassCastException at this point.
      return new FragmentActivitiesTabBinding((ConstraintLayout) rootView, tlTitles, vpContainer);
    }
    // id holds the ID of the lookup that broke out. For example, if only the pager is absent, id
    // is vpContainer, because the tlTitles value was overwritten before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
