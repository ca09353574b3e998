/*
 * Binds the row_search_item layout, whose root is itself the only bound view, a TextView. bind
 * does no id lookups: it casts the root and stores the same object as both rootView and tvRow.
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

public final class RowSearchItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvRow;

    private RowSearchItemBinding(@NonNull TextView rootView, @NonNull TextView tvRow) {
        this.rootView = rootView;
        this.tvRow = tvRow;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below, never by the inflater, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.row_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSearchItemBinding bind(@NonNull View rootView) {
        // A null root is reported here as NullPointerException("rootView") before the cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a TextView, otherwise ClassCastException.
        TextView tvRow = (TextView) rootView;
        return new RowSearchItemBinding(tvRow, tvRow);
    }
}
