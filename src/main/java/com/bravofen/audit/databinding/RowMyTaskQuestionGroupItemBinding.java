/*
 * Wraps an inflated row_my_task_question_group_item tree in typed access to its LinearLayout root
 * and seven children: six ImageViews (the five ivQa ones and ivValid) and the tvQuestion TextView.
 * Either inflate overload inflates the layout, optionally attaches it and calls bind. bind fetches
 * the seven children in declaration order and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException built from the resource name of the first absent id.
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

public final class RowMyTaskQuestionGroupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivQaAttachmentDocument;

    @NonNull
    public final ImageView ivQaAttachmentImage;

    @NonNull
    public final ImageView ivQaAttachmentVideo;

    @NonNull
    public final ImageView ivQaComment;

    @NonNull
    public final ImageView ivQaSelection;

    @NonNull
    public final ImageView ivValid;

    @NonNull
    public final TextView tvQuestion;

    /**
     * Private, so the only way to get an instance is bind, which passes in children it has already
     * checked for null.
     */
    private RowMyTaskQuestionGroupItemBinding(@NonNull LinearLayout rootView,
                                              @NonNull ImageView ivQaAttachmentDocument, @NonNull ImageView ivQaAttachmentImage,
                                              @NonNull ImageView ivQaAttachmentVideo, @NonNull ImageView ivQaComment,
                                              @NonNull ImageView ivQaSelection, @NonNull ImageView ivValid, @NonNull TextView tvQuestion) {
        this.rootView = rootView;
        this.ivQaAttachmentDocument = ivQaAttachmentDocument;
        this.ivQaAttachmentImage = ivQaAttachmentImage;
        this.ivQaAttachmentVideo = ivQaAttachmentVideo;
        this.ivQaComment = ivQaComment;
        this.ivQaSelection = ivQaSelection;
        this.ivValid = ivValid;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMyTaskQuestionGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMyTaskQuestionGroupItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand below keeps attachment under this method's
        // control, while the parent still shapes the layout params.
        View root = inflater.inflate(R.layout.row_my_task_question_group_item, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMyTaskQuestionGroupItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ivQaAttachmentDocument, ivQaAttachmentImage,
        // ivQaAttachmentVideo, ivQaComment, ivQaSelection, ivValid, tvQuestion. id tracks the
        // current one, so if ivQaComment and tvQuestion were both absent the error would name
        // ivQaComment.
        missingId: {
            id = R.id.ivQaAttachmentDocument;
            // A view that has this id but is not an ImageView makes the cast throw
            // ClassCastException instead of the missing-view error.
            ImageView ivQaAttachmentDocument = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivQaAttachmentDocument == null) {
                break missingId;
            }

            id = R.id.ivQaAttachmentImage;
            ImageView ivQaAttachmentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivQaAttachmentImage == null) {
                break missingId;
            }

            id = R.id.ivQaAttachmentVideo;
            ImageView ivQaAttachmentVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivQaAttachmentVideo == null) {
                break missingId;
            }

            id = R.id.ivQaComment;
            ImageView ivQaComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivQaComment == null) {
                break missingId;
            }

            id = R.id.ivQaSelection;
            ImageView ivQaSelection = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivQaSelection == null) {
                break missingId;
            }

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

            // Reached only when all seven lookups returned non-null views, and the root itself
            // must be a LinearLayout for this cast.
            return new RowMyTaskQuestionGroupItemBinding((LinearLayout) rootView,
                    ivQaAttachmentDocument, ivQaAttachmentImage, ivQaAttachmentVideo, ivQaComment,
                    ivQaSelection, ivValid, tvQuestion);
        }
        // With ivQaSelection absent, the message becomes "Missing required view with ID:
        // com.bravofen.audit:id/ivQaSelection".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
