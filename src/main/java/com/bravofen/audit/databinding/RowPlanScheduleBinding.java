/*
 * Binds the row_plan_schedule layout, whose root is a ConstraintLayout holding an ivStatus
 * ImageView, a tvDate AppCompatTextView and the tvDesc and tvTime TextViews. The inflate overloads
 * inflate the layout, optionally attach it and call bind. bind looks up ivStatus, tvDate, tvDesc
 * and tvTime in that order. It returns a binding only if all four exist; otherwise it throws,
 * naming the first missing id.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class RowPlanScheduleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTime;

    private RowPlanScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
                                   @NonNull AppCompatTextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvDate = tvDate;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPlanScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPlanScheduleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives it a say in layout params without attaching.
        // Attaching happens only below and requires a non-null parent.
        View root = inflater.inflate(R.layout.row_plan_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPlanScheduleBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it on the failed one.
        missingId: {
            id = R.id.ivStatus;
            ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tvDate;
            // tvDate is cast to AppCompatTextView, a narrower type than the other text fields, so
            // a plain TextView under this id throws ClassCastException.
            AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only with all four children found; the root must be a ConstraintLayout.
            return new RowPlanScheduleBinding((ConstraintLayout) rootView, ivStatus, tvDate, tvDesc,
                    tvTime);
        }
        // For a missing tvDesc the message is "Missing required view with ID:
        // com.bravofen.audit:id/tvDesc".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
