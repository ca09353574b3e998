/*
 * Binds the row_priority layout: a LinearLayout root holding an ivPriority ImageView and a
 * CheckedTextView under the platform id text1. The inflate overloads inflate and optionally attach
 * the layout. bind then looks up ivPriority and text1 in that order and throws on the first one
 * absent.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class RowPriorityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPriority;

    @NonNull
    public final CheckedTextView text1;

    private RowPriorityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPriority,
                               @NonNull CheckedTextView text1) {
        this.rootView = rootView;
        this.ivPriority = ivPriority;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPriorityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPriorityBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params. Attaching happens below, and a true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.row_priority, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPriorityBinding bind(@NonNull View rootView) {
        int id;
        // id follows the current lookup, so a break leaves it on the missing child.
        missingId: {
            id = R.id.ivPriority;
            ImageView ivPriority = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPriority == null) {
                break missingId;
            }

            // This id comes from android.R, not the app's R, so the layout must use the framework
            // id. If it is absent, the message ends in "android:id/text1".
            id = android.R.id.text1;
            CheckedTextView text1 = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new RowPriorityBinding((LinearLayout) rootView, ivPriority, text1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
