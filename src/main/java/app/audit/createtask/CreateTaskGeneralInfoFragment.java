/*
 * Screen that shows and edits the general fields of an audit or issue: name, type, priority,
 * state, continuity, question form, tag, incident, place, description and report document.
 * onBindData fills the views from the held AuditData and hides or disables them depending on
 * whether the audit already exists, whether it is an issue, and whether the user is an
 * organization admin. onSetupListeners wires the editable controls to helper listeners that
 * receive this fragment plus an integer code telling them which field they act on. Pickers for
 * question form, tag, incident and place open showSearchDialog, which streams typed queries
 * through IntCodec into the given adapter.
 */
package app.audit.createtask;

import app.util.TextHelper;
import app.util.DialogHelper;
import app.host.BaseBindingFragment;
import app.adapter.TagAdapter;
import app.adapter.EventTypeAdapter;
import app.adapter.PlaceAdapter;
import app.adapter.QuestionFormAdapter;
import app.gdpr.handlers.CheckChangeListener;
import app.text.TextWatcherAdapter;
import app.chips.ChipFactory;
import app.graphql.IntCodec;

import android.text.Editable;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.AuditPriorityType;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.enums.AuditType;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.databinding.DialogSearchDataBinding;
import com.bravofen.audit.databinding.FragmentCreateTaskGeneralInfoBinding;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Arrays;

public final class CreateTaskGeneralInfoFragment extends BaseBindingFragment<FragmentCreateTaskGeneralInfoBinding> {

    /**
     * Audit being created or edited; a null id means it is new, and that distinction drives most
     * visibility and editability choices below.
     */
    public final AuditData audit;

    /**
     * Adapters handed in from outside so that search dialogs can fill and show them for the
     * matching field.
     */
    public final QuestionFormAdapter questionFormProvider;
    public final TagAdapter stateProvider;
    public final EventTypeAdapter typeProvider;
    public final PlaceAdapter priorityProvider;

    public CreateTaskGeneralInfoFragment(AuditData audit, QuestionFormAdapter questionFormProvider, TagAdapter stateProvider, EventTypeAdapter typeProvider, PlaceAdapter priorityProvider) {
        this.audit = audit;
        this.stateProvider = stateProvider;
        this.typeProvider = typeProvider;
        this.priorityProvider = priorityProvider;
        this.questionFormProvider = questionFormProvider;
    }

    @Override
    public void onSetupListeners() {
        // An existing audit viewed by a non-admin gets no listeners at all, so every field on the
        // screen stays inert; new audits are always wired.
        if (audit.getId() != null) {
            if (!AppConfig.isOrganizationAdmin())
                return;
        }
        this.binding.teTaskName.addTextChangedListener(new NameDescriptionWatcher(this, 0));
        this.binding.spTaskType.setOnItemSelectedListener(new TaskTypeSelectListener(this));
        // Picker code 0 selects priority, offering every AuditPriorityType value; code 1 below is
        // used for state.
        this.binding.linPriority.setOnClickListener(new PickerClickListener(this, new ArrayList<>(Arrays.asList(AuditPriorityType.values())),0));
        ArrayList<AuditStateType> list = new ArrayList<>();
        // New audits may only start as Open or Close, while existing ones take the states allowed
        // for this user and audit, with Progress always removed from the choices.
        if (audit.getId() == null) {
            list.add(AuditStateType.Open);
            list.add(AuditStateType.Close);
        } else {
            list.addAll(AuditStateType.getStateList(AppConfig.isOrganizationAdmin(), audit));
            list.remove(AuditStateType.Progress);
        }
        this.binding.linState.setOnClickListener(new PickerClickListener(this, list,1));
        this.binding.cbContinuous.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        // GeneralInfoClickListener codes 3 to 6 map to question form, tag, incident and place;
        // code 0 is reserved for the report document in onBindData.
        this.binding.linQuestionForm.setOnClickListener(new GeneralInfoClickListener(this, 3));
        this.binding.linTag.setOnClickListener(new GeneralInfoClickListener(this, 4));
        this.binding.linIncident.setOnClickListener(new GeneralInfoClickListener(this, 5));
        this.binding.linPlace.setOnClickListener(new GeneralInfoClickListener(this, 6));
        this.binding.etDescription.addTextChangedListener(new NameDescriptionWatcher(this, 1));
    }

    @Override
    public void onBindData() {
        // Spinner labels are built in AuditType.values() order, so spinner position i corresponds
        // to AuditType.values()[i].
        ArrayList<String> auditTypes = new ArrayList<>();
        for (AuditType type : AuditType.values()) {
            auditTypes.add(getString(type.getName()));
        }
        ArrayAdapter<String> taskTypeAdapter = new ArrayAdapter<>(activity, R.layout.simple_spinner_item_with_icon, auditTypes);
        taskTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.spTaskType.setAdapter(taskTypeAdapter);

        // Issues reuse this screen with a different name label and no type picker; non-admins
        // additionally lose state, incident, tag and continuity.
        if (audit.isIssue()) {
            this.binding.tvTaskNameTitle.setText(R.string.label_specific_name);
            this.binding.teTaskName.setHint(R.string.label_specific_name);
            this.binding.linTaskType.setVisibility(View.GONE);
            if (!AppConfig.isOrganizationAdmin()) {
                this.binding.linState.setVisibility(View.GONE);
                this.binding.linIncident.setVisibility(View.GONE);
                this.binding.linTag.setVisibility(View.GONE);
                this.binding.cbContinuous.setVisibility(View.GONE);
            }

        }
        // For an existing audit these settings run after the issue branch and can override it; for
        // example, an existing issue with an event type, viewed by a non-admin, has linIncident
        // hidden above and shown again at the last line of this block.
        if (audit.getId() != null) {
            this.binding.linTaskType.setVisibility(View.GONE);
            this.binding.teTaskName.setEnabled(AppConfig.isOrganizationAdmin());
            // The continuity box is shown only when already set, and it stays read-only once the
            // audit exists.
            this.binding.cbContinuous.setVisibility(audit.isContinuous() ? View.VISIBLE : View.GONE);
            this.binding.cbContinuous.setEnabled(false);
            this.binding.etDescription.setEnabled(AppConfig.isOrganizationAdmin());
            if (!AppConfig.isOrganizationAdmin()) {
                this.binding.tvDescriptionTitle.setVisibility(TextHelper.isBlank(audit.getDescription()) ? View.GONE : View.VISIBLE);
                this.binding.tilDescription.setVisibility(TextHelper.isBlank(audit.getDescription()) ? View.GONE : View.VISIBLE);
                this.binding.linPlace.setVisibility(audit.getPlace() != null ? View.VISIBLE : View.GONE);
                this.binding.linIncident.setVisibility(audit.getEventType() != null ? View.VISIBLE : View.GONE);
            }
        } else
            this.binding.cbContinuous.setEnabled(AppConfig.isOrganizationAdmin());
        if (audit.getName() != null)
            this.binding.teTaskName.setText(audit.getName());
        if (audit.getQuestionForm() != null)
            this.binding.tvQuestionForm.setText(audit.getQuestionForm().getName());

        // Each optional reference is shown as at most one closable chip; the ChipRemoveListener
        // code is 0 for tag, 2 for incident and 1 for place, which is not the order they are added
        // in.
        final ChipGroup mTagCg = this.binding.cgTag;
        if (audit.getTag() != null) {
            final com.google.android.material.chip.Chip chip = ChipFactory.createChip(mTagCg.getContext(), audit.getTag().getName(), true);
            chip.setOnCloseIconClickListener(new ChipRemoveListener(this, mTagCg, chip, 0));
            mTagCg.addView(chip);
        }

        final ChipGroup mIncidentCg = this.binding.cgIncident;
        if (audit.getEventType() != null) {
            final com.google.android.material.chip.Chip chip = ChipFactory.createChip(mIncidentCg.getContext(), audit.getEventType().getName(), true);
            chip.setOnCloseIconClickListener(new ChipRemoveListener(this, mIncidentCg, chip, 2));
            mIncidentCg.addView(chip);
        }
        final ChipGroup mPlaceCg = this.binding.cgPlace;
        if (audit.getPlace() != null) {
            final com.google.android.material.chip.Chip chip = ChipFactory.createChip(mPlaceCg.getContext(), audit.getPlace().getName(), true);
            chip.setOnCloseIconClickListener(new ChipRemoveListener(this, mPlaceCg, chip, 1));
            mPlaceCg.addView(chip);
        }
        if (audit.getDescription() != null)
            this.binding.etDescription.setText(audit.getDescription());
        this.binding.cbContinuous.setChecked(audit.isContinuous());
        // Priority and last state are dereferenced without null checks, so AuditData must always
        // carry both here.
        this.binding.tvPriorityType.setText(audit.getPriority().getName());
        this.binding.tvPriorityType.setCompoundDrawablesWithIntrinsicBounds(audit.getPriority().icon, 0, R.drawable.selector_picker, 0);
        this.binding.tvStateType.setText(audit.getLastState().getName());
        this.binding.tvStateType.setCompoundDrawablesWithIntrinsicBounds(audit.getLastState().icon, 0, R.drawable.selector_picker, 0);
        this.binding.tvTitleDocument.setVisibility(audit.getReportLink() != null ? View.VISIBLE : View.GONE);
        this.binding.ivDocument.setVisibility(audit.getReportLink() != null ? View.VISIBLE : View.GONE);
        // The document icon gets a click listener only when a report link exists, which matches
        // the visibility set on the two lines above.
        this.binding.ivDocument.setOnClickListener(audit.getReportLink() == null ? null : new GeneralInfoClickListener(this, 0));
    }

    /**
     * New audits are always editable; existing ones become read-only once their last state is Done
     * or Cancel, and any other state leaves them editable.
     */
    public boolean isEditable() {
        if (audit.getId() != null)
            switch (audit.getLastState()) {
                case Done:
                case Cancel:
                    return false;
                default:
                    return true;
            }
        else
            return true;
    }


    /**
     * type identifies the field being searched and is passed both to IntCodec for the query and to
     * SearchResultItemListener for applying the chosen item; title is a string resource id for the
     * dialog.
     */
    public void showSearchDialog(int type, ArrayAdapter<?> adapter, int title) {
        DialogSearchDataBinding searchBinding = DialogSearchDataBinding.inflate(this.getLayoutInflater());
        androidx.appcompat.app.AlertDialog dialog = DialogHelper.showSearchDialog(R.mipmap.ic_launcher, searchBinding, adapter, title);
        // Item clicks receive the dialog and binding so that the listener can store the choice and
        // close the dialog.
        searchBinding.lvSearchList.setOnItemClickListener(new SearchResultItemListener(this, type, dialog, searchBinding, adapter));
        searchBinding.tetSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit fires a new query with the full current text, and the spinner is
                // shown until the query handling hides it.
                if (editable != null) {
                    searchBinding.pbSearch.setVisibility(View.VISIBLE);
                    // The progress bar goes into a static field on IntCodec, so the most recently
                    // edited dialog's spinner is the one that will be controlled.
                    IntCodec.progressBar = searchBinding.pbSearch;
                    IntCodec.dispatchQuery(activity, type, editable.toString(), adapter);
                }
            }
        });
        dialog.show();
    }

}
