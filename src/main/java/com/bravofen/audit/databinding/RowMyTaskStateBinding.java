/*
 * Binds the row_my_task_state layout: a LinearLayout root with an ivStateIcon ImageView and a
 * tvStateName TextView. The inflate overloads inflate and optionally attach the layout, then
 * delegate to bind. bind resolves the two children by id and throws if either is absent.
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

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class RowMyTaskStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStateIcon;

    @NonNull
    public final TextView tvStateName;

    private RowMyTaskStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStateIcon,
                                  @NonNull TextView tvStateName) {
        this.rootView = rootView;
        this.ivStateIcon = ivStateIcon;
        this.tvStateName = tvStateName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMyTaskStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMyTaskStateBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it supply layout params without attaching. Attaching
        // is done only in the branch below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.row_my_task_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMyTaskStateBinding bind(@NonNull View rootView) {
        int id;
        // ivStateIcon is looked up before tvStateName, and id keeps whichever lookup failed first
        // for the message after the block.
        missingId: {
            id = R.id.ivStateIcon;
            ImageView ivStateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStateIcon == null) {
                break missingId;
            }

            id = R.id.tvStateName;
            TextView tvStateName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStateName == null) {
                break missingId;
            }

            // ClassCastException results if the inflated root is anything other than a
            // LinearLayout.
            return new RowMyTaskStateBinding((LinearLayout) rootView, ivStateIcon, tvStateName);
        }
        // A missing tvStateName, for instance, yields "Missing required view with ID:
        // com.bravofen.audit:id/tvStateName".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
