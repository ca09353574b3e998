/*
 * Binds the fragment_create_task_timing layout, a ConstraintLayout root holding a
 * TextInputEditText, a Spinner and nine TextViews, and exposes them as final fields. inflate
 * creates the view tree and hands it to bind. bind resolves each child by ID in field order and
 * builds the binding only once all eleven are found. The first ID missing from the tree ends the
 * search and becomes a NullPointerException carrying its resource name, so a binding that bind
 * returns never holds a null view.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class FragmentCreateTaskTimingBinding implements ViewBinding {
    /**
     * Private, and read through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText etDuration;

    @NonNull
    public final Spinner spDurationType;

    @NonNull
    public final TextView tvExpectedEndDate;

    @NonNull
    public final TextView tvExpectedEndDateTitle;

    @NonNull
    public final TextView tvExpectedEndTime;

    @NonNull
    public final TextView tvExpectedEndTimeTitle;

    @NonNull
    public final TextView tvExpectedStartClockTitle;

    @NonNull
    public final TextView tvExpectedStartDate;

    @NonNull
    public final TextView tvExpectedStartDateTitle;

    @NonNull
    public final TextView tvExpectedStartTime;

    @NonNull
    public final TextView tvExpectedTime;

    /**
     * Nine TextView parameters follow one another, so the compiler cannot catch a reordering
     * between this signature and the call in bind. Keep both in field order.
     */
    private FragmentCreateTaskTimingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText etDuration,
            @NonNull Spinner spDurationType,
            @NonNull TextView tvExpectedEndDate,
            @NonNull TextView tvExpectedEndDateTitle,
            @NonNull TextView tvExpectedEndTime,
            @NonNull TextView tvExpectedEndTimeTitle,
            @NonNull TextView tvExpectedStartClockTitle,
            @NonNull TextView tvExpectedStartDate,
            @NonNull TextView tvExpectedStartDateTitle,
            @NonNull TextView tvExpectedStartTime,
            @NonNull TextView tvExpectedTime
    ) {
        this.rootView = rootView;
        this.etDuration = etDuration;
        this.spDurationType = spDurationType;
        this.tvExpectedEndDate = tvExpectedEndDate;
        this.tvExpectedEndDateTitle = tvExpectedEndDateTitle;
        this.tvExpectedEndTime = tvExpectedEndTime;
        this.tvExpectedEndTimeTitle = tvExpectedEndTimeTitle;
        this.tvExpectedStartClockTitle = tvExpectedStartClockTitle;
        this.tvExpectedStartDate = tvExpectedStartDate;
        this.tvExpectedStartDateTitle = tvExpectedStartDateTitle;
        this.tvExpectedStartTime = tvExpectedStartTime;
        this.tvExpectedTime = tvExpectedTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes produce no LayoutParams until it is
     * added to a container.
     */
    @NonNull
    public static FragmentCreateTaskTimingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateTaskTimingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false stops the inflater from returning parent. Attaching is done by hand
        // so that bind always receives the layout root.
        View root = inflater.inflate(R.layout.fragment_create_task_timing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateTaskTimingBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the value left after a break identifies the absent
        // view.
        int id;
        missingId: {
            // Lookups start with the duration input and the spinner, then the TextViews. For
            // example, if only tv_expected_time is missing, ten lookups succeed, id ends as
            // R.id.tv_expected_time, and the exception names it.
            id = R.id.et_duration;
            TextInputEditText etDuration = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etDuration == null) {
                break missingId;
            }

            id = R.id.sp_duration_type;
            // A view under sp_duration_type that is not a Spinner throws ClassCastException on
            // this cast rather than reaching the missing-ID message.
            Spinner spDurationType = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spDurationType == null) {
                break missingId;
            }

            id = R.id.tv_expected_end_date;
            TextView tvExpectedEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExpectedEndDate == null) {
                break missingId;
            }

            id = R.id.tv_expected_end_date_title;
            TextView tvExpectedEndDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExpectedEndDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_expected_end_time;
            TextView tvExpectedEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExpectedEndTime == null) {
                break missingId;
            }

            id = R.id.tv_expected_end_time_title;
            TextView tvExpectedEndTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExpectedEndTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_expected_start_clock_title;
            TextView tvExpectedStartClockTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExpectedStartClockTitle == null) {
                break missingId;
            }

            id = R.id.tv_expected_start_date;
            TextView tvExpectedStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExpectedStartDate == null) {
                break missingId;
            }

            id = R.id.tv_expected_start_date_title;
            TextView tvExpectedStartDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExpectedStartDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_expected_start_time;
            TextView tvExpectedStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExpectedStartTime == null) {
                break missingId;
            }

            id = R.id.tv_expected_time;
            TextView tvExpectedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExpectedTime == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found. A root that is not a
            // ConstraintLayout therefore causes ClassCastException only in a tree that has all
            // eleven IDs.
            return new FragmentCreateTaskTimingBinding((ConstraintLayout) rootView, etDuration,
                    spDurationType, tvExpectedEndDate, tvExpectedEndDateTitle, tvExpectedEndTime,
                    tvExpectedEndTimeTitle, tvExpectedStartClockTitle, tvExpectedStartDate,
                    tvExpectedStartDateTitle, tvExpectedStartTime, tvExpectedTime);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
