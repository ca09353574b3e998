/*
 * Binds the fragment_create_task_questions layout, a ConstraintLayout root holding an
 * ExpandableListView and a TextView. bind exposes the root twice: as the private rootView behind
 * getRoot and as the public cltCoordinator field, so both refer to one object. Either inflate
 * overload inflates the layout and passes it to bind. A missing child stops the search and throws
 * NullPointerException naming that child's resource.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCreateTaskQuestionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, never a separate child. Changes made through this field
     * are seen through getRoot as well.
     */
    @NonNull
    public final ConstraintLayout cltCoordinator;

    @NonNull
    public final ExpandableListView elvQuestions;

    @NonNull
    public final TextView tvAddQuestion;

    private FragmentCreateTaskQuestionsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cltCoordinator,
            @NonNull ExpandableListView elvQuestions,
            @NonNull TextView tvAddQuestion
    ) {
        this.rootView = rootView;
        this.cltCoordinator = cltCoordinator;
        this.elvQuestions = elvQuestions;
        this.tvAddQuestion = tvAddQuestion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateTaskQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateTaskQuestionsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_task_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateTaskQuestionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The coordinator is the root view itself.
            ConstraintLayout cltCoordinator = (ConstraintLayout) rootView;

            id = R.id.elv_questions;
            ExpandableListView elvQuestions = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
            if (elvQuestions == null) {
                break missingId;
            }

            id = R.id.tv_add_question;
            TextView tvAddQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddQuestion == null) {
                break missingId;
            }

            // rootView is cast a second time here. Both constructor arguments end up as the same
            // reference.
            return new FragmentCreateTaskQuestionsBinding((ConstraintLayout) rootView,
                    cltCoordinator, elvQuestions, tvAddQuestion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
