/*
 * Binds the row_personal layout: a LinearLayout root holding a SimpleDraweeView sdProfile and the
 * tvName and tvPlace TextViews. The inflate overloads inflate the layout, attach it only on
 * request and pass the root to bind. bind checks sdProfile, tvName and tvPlace in that order and
 * throws on the first that is absent.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class RowPersonalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView sdProfile;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPlace;

    private RowPersonalBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView sdProfile,
                               @NonNull TextView tvName, @NonNull TextView tvPlace) {
        this.rootView = rootView;
        this.sdProfile = sdProfile;
        this.tvName = tvName;
        this.tvPlace = tvPlace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPersonalBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attaching to the branch below, which requires a non-null parent
        // when the flag is true.
        View root = inflater.inflate(R.layout.row_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPersonalBinding bind(@NonNull View rootView) {
        int id;
        // id records the lookup in progress, so after a break it identifies the missing child.
        missingId: {
            id = R.id.sdProfile;
            // The view with this id must be a SimpleDraweeView; a plain ImageView would fail the
            // cast with ClassCastException.
            SimpleDraweeView sdProfile = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (sdProfile == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPlace;
            TextView tvPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlace == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new RowPersonalBinding((LinearLayout) rootView, sdProfile, tvName, tvPlace);
        }
        // A missing tvPlace gives "Missing required view with ID: com.bravofen.audit:id/tvPlace".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
