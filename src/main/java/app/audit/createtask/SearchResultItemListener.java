/*
 * applies an item picked in a search dialog to the audit being edited. The type code selects the
 * adapter list to read and the audit field to set. Picking the value already set shows a notice
 * and keeps the dialog open. Otherwise the dialog closes, the audit is updated and the form shows
 * the new value: as a single removable chip for tag, place and event type, or in text fields for a
 * question form.
 */
package app.audit.createtask;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import app.adapter.EventTypeAdapter;
import app.adapter.PlaceAdapter;
import app.adapter.QuestionFormAdapter;
import app.adapter.TagAdapter;
import app.util.DialogHelper;

import app.chips.ChipFactory;
import com.google.android.material.chip.Chip;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.EventType;
import com.bravofen.audit.data.res.Place;
import com.bravofen.audit.data.res.Tag;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.questionform.QuestionForm;
import com.bravofen.audit.databinding.DialogSearchDataBinding;
import com.google.android.material.chip.ChipGroup;

public final class SearchResultItemListener implements AdapterView.OnItemClickListener {
    public final CreateTaskGeneralInfoFragment fragment;
    /**
     * type must match the adapter's concrete class, since each case casts adapter to one adapter
     * type; a mismatch throws ClassCastException
     */
    public final int type;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final DialogSearchDataBinding binding;
    public final ArrayAdapter adapter;

    public SearchResultItemListener(CreateTaskGeneralInfoFragment fragment, int type, androidx.appcompat.app.AlertDialog dialog, DialogSearchDataBinding binding, ArrayAdapter adapter) {
        this.fragment = fragment;
        this.type = type;
        this.dialog = dialog;
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Chip chip;
        AuditData audit = fragment.audit;
        ChipGroup chipGroup;
        // search types: 7 tag, 8 place, 9 event type, 11 question form
        switch (type) {
            // any type code other than these four matches no case, so nothing happens and the
            // dialog stays open
            case 7:
                LinearLayout linearLayout = binding.lnMain;
                chipGroup = fragment.binding.cgTag;
                Tag tag = (Tag) ((TagAdapter) adapter).items.get(position);
                if (tag != null) {
                    // a pick counts as unchanged when its id equals the current tag's id; equals
                    // is called on the current id, so that id must be non-null
                    if (audit.getTag() != null && audit.getTag().getId().equals(tag.getId()))
                        DialogHelper.showInfoSnackbar(fragment.activity, linearLayout, R.string.item_not_change);
                    else {
                        // the dialog closes before the chip is built, and the chip still takes the
                        // dialog's context
                        dialog.dismiss();
                        audit.setTag(tag);
                        chip = ChipFactory.createChip(dialog.getContext(), tag.getName(), true);
                        // action 4 makes the close icon clear the tag again and drop this chip
                        chip.setOnCloseIconClickListener(new ChipRemoveListener(fragment, chipGroup, chip, 4));
                        // removeAllViews before addView keeps at most one chip in the group,
                        // matching the single tag the audit holds
                        chipGroup.removeAllViews();
                        chipGroup.addView(chip);
                    }
                }
                break;
            case 11:
                linearLayout = binding.lnMain;
                QuestionForm questionForm = (QuestionForm) ((QuestionFormAdapter) adapter).forms.get(position);
                if (questionForm != null) {
                    // a repeated question form shows an error snackbar, where the other types show
                    // an info snackbar
                    if (audit.getQuestionForm() != null && audit.getQuestionForm().getId().equals(questionForm.getId()))
                        DialogHelper.showErrorSnackbar(fragment.activity, linearLayout, R.string.item_not_change);
                    else {
                        dialog.dismiss();
                        audit.setQuestionForm(questionForm);
                        // picking a form also replaces the task name with the form's name, both in
                        // the audit and in the name field, and shows the name title row
                        audit.setName(questionForm.getName());
                        fragment.binding.tvQuestionForm.setText(questionForm.getName());
                        fragment.binding.linTaskFormNameTitle.setVisibility(View.VISIBLE);
                        fragment.binding.teTaskName.setText(questionForm.getName());
                    }
                }
                break;
            case 8:
                linearLayout = binding.lnMain;
                chipGroup = fragment.binding.cgPlace;
                Place place = (Place) ((PlaceAdapter) adapter).places.get(position);
                if (place != null) {
                    if (audit.getPlace() != null && audit.getPlace().getId().equals(place.getId()))
                        DialogHelper.showInfoSnackbar(fragment.activity, linearLayout, R.string.item_not_change);
                    else {
                        dialog.dismiss();
                        audit.setPlace(place);
                        chip = ChipFactory.createChip(dialog.getContext(), place.getName(), true);
                        // action 5 reaches ChipRemoveListener's default case, which clears the
                        // place
                        chip.setOnCloseIconClickListener(new ChipRemoveListener(fragment, chipGroup, chip, 5));
                        chipGroup.removeAllViews();
                        chipGroup.addView(chip);
                    }
                }
                break;
            case 9:
                linearLayout = binding.lnMain;
                chipGroup = fragment.binding.cgIncident;
                EventType eventType = (EventType) ((EventTypeAdapter) adapter).items.get(position);
                if (eventType != null) {
                    if (audit.getEventType() != null && audit.getEventType().getId().equals(eventType.getId()))
                        DialogHelper.showInfoSnackbar(fragment.activity, linearLayout, R.string.item_not_change);
                    else {
                        dialog.dismiss();
                        audit.setEventType(eventType);
                        chip = ChipFactory.createChip(dialog.getContext(), eventType.getName(), true);
                        // action 3 makes the close icon clear the event type
                        chip.setOnCloseIconClickListener(new ChipRemoveListener(fragment, chipGroup, chip, 3));
                        chipGroup.removeAllViews();
                        chipGroup.addView(chip);
                    }
                }
                break;
        }
    }
}
