/*
 * Binds the row_my_task_their_comment layout, whose root is a RelativeLayout holding the tvComment
 * and tvName TextViews and a viewAvatar view. Both inflate overloads end in bind. bind finds
 * tvComment, tvName and viewAvatar in that order and throws on the first one not found.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class RowMyTaskTheirCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View viewAvatar;

    private RowMyTaskTheirCommentBinding(@NonNull RelativeLayout rootView,
                                         @NonNull TextView tvComment, @NonNull TextView tvName, @NonNull View viewAvatar) {
        this.rootView = rootView;
        this.tvComment = tvComment;
        this.tvName = tvName;
        this.viewAvatar = viewAvatar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMyTaskTheirCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMyTaskTheirCommentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent informs layout params only. When attachToParent is true it must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.row_my_task_their_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMyTaskTheirCommentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out leaves the failing id for the exception
        // message.
        missingId: {
            id = R.id.tvComment;
            TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.viewAvatar;
            // There is no cast here: viewAvatar is typed as a plain View, so any view type with
            // this id is accepted.
            View viewAvatar = ViewBindings.findChildViewById(rootView, id);
            if (viewAvatar == null) {
                break missingId;
            }

            // The root has to be a RelativeLayout; other layouts fail this cast with
            // ClassCastException.
            return new RowMyTaskTheirCommentBinding((RelativeLayout) rootView, tvComment, tvName,
                    viewAvatar);
        }
        // If viewAvatar is the absent one, the message reads "Missing required view with ID:
        // com.bravofen.audit:id/viewAvatar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
