/*
 * Binds the fragment_dialog_archive_comments layout, a LinearLayout root containing another
 * LinearLayout, a CommentEndlessListView and two TextViews. bind finds each of them by ID and
 * builds the object only when all four exist; the inflate paths inflate the layout and then call
 * bind. A missing child produces a NullPointerException whose message names the first missing
 * resource.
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
import com.bravofen.audit.utils.custom.listview.CommentEndlessListView;

import androidx.viewbinding.ViewBindings;

public final class FragmentDialogArchiveCommentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linComment;

    @NonNull
    public final CommentEndlessListView lvComment;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvEmptyList;

    private FragmentDialogArchiveCommentsBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout linComment,
            @NonNull CommentEndlessListView lvComment,
            @NonNull TextView textView3,
            @NonNull TextView tvEmptyList
    ) {
        this.rootView = rootView;
        this.linComment = linComment;
        this.lvComment = lvComment;
        this.textView3 = textView3;
        this.tvEmptyList = tvEmptyList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogArchiveCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogArchiveCommentsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_archive_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogArchiveCommentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This ID is written linComment, unlike the snake-case lv_comment and tv_empty_list
            // below. The lookup uses the ID exactly as the layout declares it.
            id = R.id.linComment;
            LinearLayout linComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linComment == null) {
                break missingId;
            }

            id = R.id.lv_comment;
            // The cast targets CommentEndlessListView, so a view of another type under lv_comment
            // throws ClassCastException here instead of producing the missing-ID error.
            CommentEndlessListView lvComment = (CommentEndlessListView) ViewBindings.findChildViewById(rootView, id);
            if (lvComment == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tv_empty_list;
            TextView tvEmptyList = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyList == null) {
                break missingId;
            }

            // Views are passed by position. The adjacent TextViews textView3 and tvEmptyList share
            // a type, so swapping them would compile and tie each to the other's field.
            return new FragmentDialogArchiveCommentsBinding((LinearLayout) rootView, linComment,
                    lvComment, textView3, tvEmptyList);
        }
        // id still holds the last ID tried. For example, if tv_empty_list is the only missing
        // view, the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
