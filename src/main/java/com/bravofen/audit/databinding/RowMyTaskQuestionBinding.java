/*
 * Turns a row_my_task_question view tree into an object with typed handles to its LinearLayout
 * root, the ivValid ImageView and the tvQuestion TextView. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks each child up by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find.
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

public final class RowMyTaskQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivValid;

    @NonNull
    public final TextView tvQuestion;

    private RowMyTaskQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivValid,
                                     @NonNull TextView tvQuestion) {
        this.rootView = rootView;
        this.ivValid = ivValid;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMyTaskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMyTaskQuestionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because passing false keeps the inflater
        // from attaching. The view is then added at most once, by the branch below.
        View root = inflater.inflate(R.layout.row_my_task_question, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMyTaskQuestionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the child that was missing.
        // ivValid is checked first, so with both absent only ivValid is reported.
        missingId: {
            id = R.id.ivValid;
            ImageView ivValid = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivValid == null) {
                break missingId;
            }

            id = R.id.tvQuestion;
            TextView tvQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new RowMyTaskQuestionBinding((LinearLayout) rootView, ivValid, tvQuestion);
        }
        // A missing tvQuestion gives "Missing required view with ID:
        // com.bravofen.audit:id/tvQuestion".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
