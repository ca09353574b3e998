/*
 * Binds the row_task_list_group_item layout, whose ConstraintLayout root holds ten children: the
 * ivClone, ivPriority and ivStatus ImageViews, the linEnd LinearLayout, the tvBranches, tvName,
 * tvOffline, tvPersonalAndTime and tvTime TextViews, and a plain view named view. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks the children up in that order
 * and builds the binding only when all ten are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the failed id.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class RowTaskListGroupItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClone;

    @NonNull
    public final ImageView ivPriority;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout linEnd;

    @NonNull
    public final TextView tvBranches;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOffline;

    @NonNull
    public final TextView tvPersonalAndTime;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View view;

    /**
     * Private, so instances come only from bind, which supplies children already checked for null.
     */
    private RowTaskListGroupItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivClone, @NonNull ImageView ivPriority, @NonNull ImageView ivStatus,
                                        @NonNull LinearLayout linEnd, @NonNull TextView tvBranches, @NonNull TextView tvName,
                                        @NonNull TextView tvOffline, @NonNull TextView tvPersonalAndTime, @NonNull TextView tvTime,
                                        @NonNull View view) {
        this.rootView = rootView;
        this.ivClone = ivClone;
        this.ivPriority = ivPriority;
        this.ivStatus = ivStatus;
        this.linEnd = linEnd;
        this.tvBranches = tvBranches;
        this.tvName = tvName;
        this.tvOffline = tvOffline;
        this.tvPersonalAndTime = tvPersonalAndTime;
        this.tvTime = tvTime;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowTaskListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowTaskListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params but never attaches; attachment is done
        // only in the branch below.
        View root = inflater.inflate(R.layout.row_task_list_group_item, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowTaskListGroupItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run ivClone, ivPriority, ivStatus, linEnd, tvBranches, tvName, tvOffline,
        // tvPersonalAndTime, tvTime, view. Only the first failure is reported, so if tvName and
        // tvTime were both absent the error would name tvName.
        missingId: {
            id = R.id.ivClone;
            ImageView ivClone = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClone == null) {
                break missingId;
            }

            id = R.id.ivPriority;
            ImageView ivPriority = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPriority == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.linEnd;
            // linEnd must be a LinearLayout; a view of another type under this id throws
            // ClassCastException, not the missing-view error.
            LinearLayout linEnd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linEnd == null) {
                break missingId;
            }

            id = R.id.tvBranches;
            TextView tvBranches = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBranches == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvOffline;
            TextView tvOffline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOffline == null) {
                break missingId;
            }

            id = R.id.tvPersonalAndTime;
            TextView tvPersonalAndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalAndTime == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view;
            // view is a plain View with no cast, so any view type carrying this id is accepted.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded, and the root must be a ConstraintLayout
            // for this cast.
            return new RowTaskListGroupItemBinding((ConstraintLayout) rootView, ivClone, ivPriority,
                    ivStatus, linEnd, tvBranches, tvName, tvOffline, tvPersonalAndTime, tvTime, view);
        }
        // id holds the first missing id. The resource name gives a message such as "Missing
        // required view with ID: com.bravofen.audit:id/tvOffline".
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: it either returns a full binding or throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
