/*
 * Binds the fragment_create_task_planned layout, whose LinearLayout root must contain a ListView
 * with the ID lv_list. The inflate overloads create the view and bind checks for that single
 * child, throwing NullPointerException with the child's resource name when it is absent.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCreateTaskPlannedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvList;

    private FragmentCreateTaskPlannedBinding(
            @NonNull LinearLayout rootView,
            @NonNull ListView lvList
    ) {
        this.rootView = rootView;
        this.lvList = lvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateTaskPlannedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateTaskPlannedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind gets the inflated LinearLayout root rather than
        // parent. Any attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_create_task_planned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateTaskPlannedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lv_list;
            ListView lvList = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (lvList == null) {
                break missingId;
            }

            // The root is cast only after the list is found, so a missing lv_list is reported
            // before a wrong root type could raise ClassCastException.
            return new FragmentCreateTaskPlannedBinding((LinearLayout) rootView, lvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
