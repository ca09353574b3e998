/*
 * Binds the fragment_create_task_tab layout, a ConstraintLayout root holding a TabLayout and a
 * ViewPager. The two inflate overloads inflate that layout and hand it to bind. bind looks up both
 * children, tl_titles first, and builds the binding only when both exist; otherwise it throws
 * NullPointerException naming the first ID it could not find.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.bravofen.audit.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentCreateTaskTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tlTitles;

    @NonNull
    public final ViewPager vpContainer;

    private FragmentCreateTaskTabBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TabLayout tlTitles,
            @NonNull ViewPager vpContainer
    ) {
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
    public static FragmentCreateTaskTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateTaskTabBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // expects, not parent.
        View root = inflater.inflate(R.layout.fragment_create_task_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateTaskTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If both IDs are absent, only tl_titles is reported, because the search stops at the
            // first failure.
            id = R.id.tl_titles;
            TabLayout tlTitles = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tlTitles == null) {
                break missingId;
            }

            id = R.id.vp_container;
            ViewPager vpContainer = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (vpContainer == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a wrong root type shows up only once both
            // children have been found.
            return new FragmentCreateTaskTabBinding((ConstraintLayout) rootView, tlTitles,
                    vpContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
