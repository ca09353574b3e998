/*
 * Gives typed, direct access to every view of the fragment_create_task_general_info layout, so
 * callers need no lookups or casts of their own. An instance can only come from bind. bind can be
 * called on an existing view, or reached through either inflate overload, which first inflates the
 * layout and then binds it. bind searches for each required child by ID in a fixed order and
 * builds the object only when all thirty-two are found, so every public field is non-null
 * afterwards. The first child it cannot find stops the search and raises a NullPointerException
 * that names that child's resource.
 */
package com.bravofen.audit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.audit.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentCreateTaskGeneralInfoBinding implements ViewBinding {
    /**
     * The root is kept private and handed out through getRoot. bind casts the given root to
     * ScrollView only after every child is found, so a root of another type throws
     * ClassCastException at that final step.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each field is public and final. Callers can change the view itself but can never point the
     * field at a different view.
     */
    @NonNull
    public final CheckBox cbContinuous;

    @NonNull
    public final ChipGroup cgIncident;

    @NonNull
    public final ChipGroup cgPlace;

    @NonNull
    public final ChipGroup cgTag;

    @NonNull
    public final TextInputEditText etDescription;

    @NonNull
    public final ImageView ivDocument;

    @NonNull
    public final LinearLayout linIncident;

    @NonNull
    public final LinearLayout linPlace;

    @NonNull
    public final LinearLayout linPriority;

    @NonNull
    public final LinearLayout linPriorityState;

    @NonNull
    public final LinearLayout linQuestionForm;

    @NonNull
    public final LinearLayout linState;

    @NonNull
    public final LinearLayout linTag;

    @NonNull
    public final LinearLayout linTaskFormNameTitle;

    @NonNull
    public final LinearLayout linTaskType;

    @NonNull
    public final Spinner spTaskType;

    @NonNull
    public final TextInputEditText teTaskName;

    @NonNull
    public final TextInputLayout tilDescription;

    @NonNull
    public final TextInputLayout tilTaskName;

    @NonNull
    public final TextView tvDescriptionTitle;

    @NonNull
    public final TextView tvIncidentTitle;

    @NonNull
    public final TextView tvPlaceTitle;

    @NonNull
    public final TextView tvPriorityTitle;

    @NonNull
    public final TextView tvPriorityType;

    @NonNull
    public final TextView tvQuestionForm;

    @NonNull
    public final TextView tvStateTitle;

    @NonNull
    public final TextView tvStateType;

    @NonNull
    public final TextView tvTagTitle;

    @NonNull
    public final TextView tvTaskNameTitle;

    @NonNull
    public final TextView tvTaskTypeTitle;

    @NonNull
    public final TextView tvTitleDocument;

    @NonNull
    public final TextView tvTitleQuestionForm;

    /**
     * The constructor stores the references exactly as bind found them and does no null checks of
     * its own. Its parameter order is what the call at the end of bind relies on, so a new view
     * must be added to the fields, the parameters, the assignments and bind together.
     */
    private FragmentCreateTaskGeneralInfoBinding(
            @NonNull ScrollView rootView,
            @NonNull CheckBox cbContinuous,
            @NonNull ChipGroup cgIncident,
            @NonNull ChipGroup cgPlace,
            @NonNull ChipGroup cgTag,
            @NonNull TextInputEditText etDescription,
            @NonNull ImageView ivDocument,
            @NonNull LinearLayout linIncident,
            @NonNull LinearLayout linPlace,
            @NonNull LinearLayout linPriority,
            @NonNull LinearLayout linPriorityState,
            @NonNull LinearLayout linQuestionForm,
            @NonNull LinearLayout linState,
            @NonNull LinearLayout linTag,
            @NonNull LinearLayout linTaskFormNameTitle,
            @NonNull LinearLayout linTaskType,
            @NonNull Spinner spTaskType,
            @NonNull TextInputEditText teTaskName,
            @NonNull TextInputLayout tilDescription,
            @NonNull TextInputLayout tilTaskName,
            @NonNull TextView tvDescriptionTitle,
            @NonNull TextView tvIncidentTitle,
            @NonNull TextView tvPlaceTitle,
            @NonNull TextView tvPriorityTitle,
            @NonNull TextView tvPriorityType,
            @NonNull TextView tvQuestionForm,
            @NonNull TextView tvStateTitle,
            @NonNull TextView tvStateType,
            @NonNull TextView tvTagTitle,
            @NonNull TextView tvTaskNameTitle,
            @NonNull TextView tvTaskTypeTitle,
            @NonNull TextView tvTitleDocument,
            @NonNull TextView tvTitleQuestionForm
    ) {
        this.rootView = rootView;
        this.cbContinuous = cbContinuous;
        this.cgIncident = cgIncident;
        this.cgPlace = cgPlace;
        this.cgTag = cgTag;
        this.etDescription = etDescription;
        this.ivDocument = ivDocument;
        this.linIncident = linIncident;
        this.linPlace = linPlace;
        this.linPriority = linPriority;
        this.linPriorityState = linPriorityState;
        this.linQuestionForm = linQuestionForm;
        this.linState = linState;
        this.linTag = linTag;
        this.linTaskFormNameTitle = linTaskFormNameTitle;
        this.linTaskType = linTaskType;
        this.spTaskType = spTaskType;
        this.teTaskName = teTaskName;
        this.tilDescription = tilDescription;
        this.tilTaskName = tilTaskName;
        this.tvDescriptionTitle = tvDescriptionTitle;
        this.tvIncidentTitle = tvIncidentTitle;
        this.tvPlaceTitle = tvPlaceTitle;
        this.tvPriorityTitle = tvPriorityTitle;
        this.tvPriorityType = tvPriorityType;
        this.tvQuestionForm = tvQuestionForm;
        this.tvStateTitle = tvStateTitle;
        this.tvStateType = tvStateType;
        this.tvTagTitle = tvTagTitle;
        this.tvTaskNameTitle = tvTaskNameTitle;
        this.tvTaskTypeTitle = tvTaskTypeTitle;
        this.tvTitleDocument = tvTitleDocument;
        this.tvTitleQuestionForm = tvTitleQuestionForm;
    }

    /**
     * The covariant return type narrows ViewBinding's View to ScrollView, so callers get the
     * scroll container without a cast. It is the same object that bind received.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and false. With no parent, the
     * root's layout_ attributes become no LayoutParams until the root is added to a container.
     */
    @NonNull
    public static FragmentCreateTaskGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater build the root's LayoutParams for that parent's type,
     * while the attaching itself is done here rather than by the inflater.
     */
    @NonNull
    public static FragmentCreateTaskGeneralInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root, which bind needs.
        // If inflate attached the view itself, it would return the parent and bind would search
        // the wrong tree.
        View root = inflater.inflate(R.layout.fragment_create_task_general_info, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs. If a required view is missing, the root is
            // already in parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry the required IDs, for example a root inflated
     * elsewhere from this layout. The cast to ScrollView happens only when the constructor is
     * called, after all lookups have succeeded.
     */
    @NonNull
    public static FragmentCreateTaskGeneralInfoBinding bind(@NonNull View rootView) {
        // id is set before each search, so after a break it still holds the ID of the view that
        // was not found.
        int id;
        // The labeled block gives one shared failure exit: every null check breaks to the error
        // code after the block instead of repeating the throw. The only normal way out of the
        // block is the return at its end.
        missingId: {
            // Lookups follow the field order and stop at the first absent view, so when several
            // are missing only the earliest in this sequence is reported. A view that is present
            // but has another widget type fails its cast with ClassCastException instead of taking
            // the missing-ID path.
            id = R.id.cb_continuous;
            // findChildViewById searches the descendants of rootView and skips rootView itself, so
            // the root cannot satisfy any of these IDs.
            CheckBox cbContinuous = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbContinuous == null) {
                break missingId;
            }

            id = R.id.cg_incident;
            ChipGroup cgIncident = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (cgIncident == null) {
                break missingId;
            }

            id = R.id.cg_place;
            ChipGroup cgPlace = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (cgPlace == null) {
                break missingId;
            }

            id = R.id.cg_tag;
            ChipGroup cgTag = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (cgTag == null) {
                break missingId;
            }

            id = R.id.et_description;
            TextInputEditText etDescription = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.iv_document;
            ImageView ivDocument = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDocument == null) {
                break missingId;
            }

            id = R.id.lin_incident;
            LinearLayout linIncident = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linIncident == null) {
                break missingId;
            }

            id = R.id.lin_place;
            LinearLayout linPlace = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linPlace == null) {
                break missingId;
            }

            id = R.id.lin_priority;
            LinearLayout linPriority = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linPriority == null) {
                break missingId;
            }

            id = R.id.lin_priority_state;
            LinearLayout linPriorityState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linPriorityState == null) {
                break missingId;
            }

            id = R.id.lin_question_form;
            LinearLayout linQuestionForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linQuestionForm == null) {
                break missingId;
            }

            id = R.id.lin_state;
            LinearLayout linState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linState == null) {
                break missingId;
            }

            id = R.id.lin_tag;
            LinearLayout linTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linTag == null) {
                break missingId;
            }

            id = R.id.lin_task_form_name_title;
            LinearLayout linTaskFormNameTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linTaskFormNameTitle == null) {
                break missingId;
            }

            id = R.id.lin_task_type;
            LinearLayout linTaskType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linTaskType == null) {
                break missingId;
            }

            id = R.id.sp_task_type;
            Spinner spTaskType = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spTaskType == null) {
                break missingId;
            }

            id = R.id.te_task_name;
            TextInputEditText teTaskName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (teTaskName == null) {
                break missingId;
            }

            id = R.id.til_description;
            TextInputLayout tilDescription = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilDescription == null) {
                break missingId;
            }

            id = R.id.til_task_name;
            TextInputLayout tilTaskName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilTaskName == null) {
                break missingId;
            }

            id = R.id.tv_description_title;
            TextView tvDescriptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionTitle == null) {
                break missingId;
            }

            id = R.id.tv_incident_title;
            TextView tvIncidentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIncidentTitle == null) {
                break missingId;
            }

            id = R.id.tv_place_title;
            TextView tvPlaceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceTitle == null) {
                break missingId;
            }

            id = R.id.tv_priority_title;
            TextView tvPriorityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPriorityTitle == null) {
                break missingId;
            }

            id = R.id.tv_priority_type;
            TextView tvPriorityType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPriorityType == null) {
                break missingId;
            }

            id = R.id.tv_question_form;
            TextView tvQuestionForm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionForm == null) {
                break missingId;
            }

            id = R.id.tv_state_title;
            TextView tvStateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStateTitle == null) {
                break missingId;
            }

            id = R.id.tv_state_type;
            TextView tvStateType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStateType == null) {
                break missingId;
            }

            id = R.id.tv_tag_title;
            TextView tvTagTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTagTitle == null) {
                break missingId;
            }

            id = R.id.tv_task_name_title;
            TextView tvTaskNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTaskNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_task_type_title;
            TextView tvTaskTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_document;
            TextView tvTitleDocument = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDocument == null) {
                break missingId;
            }

            // This is the last check. Reaching the return below means all thirty-two lookups found
            // a view.
            id = R.id.tv_title_question_form;
            TextView tvTitleQuestionForm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleQuestionForm == null) {
                break missingId;
            }

            // Arguments are matched to constructor parameters by position only. Many neighbours
            // share a type, such as the run of TextViews, so a swapped pair would still compile
            // but tie views to the wrong fields.
            return new FragmentCreateTaskGeneralInfoBinding((ScrollView) rootView, cbContinuous,
                    cgIncident, cgPlace, cgTag, etDescription, ivDocument, linIncident, linPlace,
                    linPriority, linPriorityState, linQuestionForm, linState, linTag,
                    linTaskFormNameTitle, linTaskType, spTaskType, teTaskName, tilDescription,
                    tilTaskName, tvDescriptionTitle, tvIncidentTitle, tvPlaceTitle, tvPriorityTitle,
                    tvPriorityType, tvQuestionForm, tvStateTitle, tvStateType, tvTagTitle,
                    tvTaskNameTitle, tvTaskTypeTitle, tvTitleDocument, tvTitleQuestionForm);
        }
        // Worked example: if every view except tv_tag_title is found, id still equals
        // R.id.tv_tag_title here, and getResourceName returns its full name in the form
        // package:id/tv_tag_title.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name, so the log shows exactly
        // which layout entry is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
