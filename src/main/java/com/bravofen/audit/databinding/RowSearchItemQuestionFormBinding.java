/*
 * Binds the row_search_item_question_form layout, whose root is a single TextView exposed as
 * tvRow. bind performs no child lookups. After a null check it casts the root and passes that one
 * view as both rootView and tvRow, so getRoot() and tvRow are the same object.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.audit.R;

public final class RowSearchItemQuestionFormBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvRow;

    private RowSearchItemQuestionFormBinding(@NonNull TextView rootView, @NonNull TextView tvRow) {
        this.rootView = rootView;
        this.tvRow = tvRow;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSearchItemQuestionFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSearchItemQuestionFormBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only. The branch below attaches, and it needs a
        // non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.row_search_item_question_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSearchItemQuestionFormBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message "rootView" rather than
        // failing at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root other than a TextView fails here with ClassCastException.
        TextView tvRow = (TextView) rootView;
        return new RowSearchItemQuestionFormBinding(tvRow, tvRow);
    }
}
