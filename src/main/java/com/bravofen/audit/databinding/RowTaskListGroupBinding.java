/*
 * Binds the row_task_list_group layout: a LinearLayout root with the tvGroupName and tvPercent
 * TextViews. The inflate overloads inflate the layout, attach it only when asked and pass the root
 * to bind. bind looks up tvGroupName, then tvPercent, and throws on the first that is absent.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class RowTaskListGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvPercent;

    private RowTaskListGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGroupName,
                                    @NonNull TextView tvPercent) {
        this.rootView = rootView;
        this.tvGroupName = tvGroupName;
        this.tvPercent = tvPercent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowTaskListGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowTaskListGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching while the parent still provides layout params.
        // The branch below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.row_task_list_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowTaskListGroupBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the child that failed; with both
        // absent, tvGroupName is the one reported.
        missingId: {
            id = R.id.tvGroupName;
            TextView tvGroupName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tvPercent;
            // A view with this id that is not a TextView makes the cast throw ClassCastException
            // rather than reaching the missing-view message.
            TextView tvPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new RowTaskListGroupBinding((LinearLayout) rootView, tvGroupName, tvPercent);
        }
        // For example a missing tvPercent is reported as "Missing required view with ID:
        // com.bravofen.audit:id/tvPercent".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
