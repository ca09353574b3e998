/*
 * Handles the incident filter dialog's buttons, and every click writes into the owning
 * IncidentFilterDialog. The date fields share one date picker. The branch field opens an in-memory
 * search whose pick becomes the single branch chip. Apply closes the dialog and asks for a reload.
 * Clear resets every filter value and its display. Each click must first pass the app-wide click
 * guard.
 */
package app.audit.filter;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import app.chips.ChipFactory;
import app.text.TextWatcherAdapter;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.PickerFactory;

import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.databinding.DialogSearchDataBinding;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Locale;

/**
 * Buttons of the incident filter dialog. action 0 and 1 open the date picker for the start and
 * the end date, 2 the branch search, 3 applies the filter and 4 clears it.
 */
public final class FilterDialogClickListener implements View.OnClickListener {
    public final IncidentFilterDialog owner;
    public final int action;

    public FilterDialogClickListener(IncidentFilterDialog owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // A click the guard refuses changes nothing.
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        switch (action) {
            case 0:
            case 1: {
                // The field's id, as a string, is the picker's tag; onDateSet tells start from end
                // by it.
                int targetViewId = action == 0 ? owner.binding.tvStartDate.getId() : owner.binding.tvEndDate.getId();
                // The current picker goes in and the returned one is stored on the dialog before
                // it is shown.
                owner.datePickerDialog = PickerFactory.setupDatePicker(owner.datePickerDialog, owner);
                owner.datePickerDialog.show(owner.activity.getSupportFragmentManager(), String.valueOf(targetViewId));
                break;
            }
            case 2:
                showBranchSearch();
                break;
            case 3:
                // The list reads the filter fields on every load.
                owner.dismiss();
                // With no branch chooser set, apply still closes the dialog; only the reload is
                // skipped.
                if (owner.branchChooser != null) {
                    owner.branchChooser.onRefresh();
                }
                break;
            default:
                // Clear sets every filter value to null, both switches included. It then empties
                // the chip group, puts the placeholder back in both date labels and redraws the
                // switch icons to match.
                owner.selectedBranch = null;
                owner.judicialValue = null;
                owner.quickValue = null;
                owner.startDate = null;
                owner.endDate = null;
                owner.binding.cgBranch.removeAllViews();
                owner.binding.tvStartDate.setText("????-??-??");
                owner.binding.tvEndDate.setText("????-??-??");
                owner.updateToggles();
                break;
        }
    }

    /**
     * Searches the employee's branches by name, in memory; a pick replaces the branch chip.
     */
    private void showBranchSearch() {
        DialogSearchDataBinding searchBinding = DialogSearchDataBinding.inflate(owner.getLayoutInflater());
        AlertDialog searchDialog = DialogHelper.showSearchDialog(2131689472, searchBinding, owner.branchAdapter, 2131821925);
        searchBinding.lvSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // The row position is looked up in the adapter's branches, not in branchList.
                Branch branch = (Branch) owner.branchAdapter.branches.get(position);
                Branch selected = owner.selectedBranch;
                // Picking the branch that is already chosen keeps the search open and shows a
                // snackbar, with the chip left as it is.
                if (selected != null && selected.getId().equals(branch.getId())) {
                    DialogHelper.showInfoSnackbar(owner.activity, searchBinding.lnMain, 2131820591);
                    return;
                }
                searchDialog.dismiss();
                ChipGroup group = owner.binding.cgBranch;
                Chip chip = ChipFactory.createChip(group.getContext(), branch.getName(), true);
                chip.setOnCloseIconClickListener(new DialogChipRemoveListener(owner, group, chip, 1));
                // All chips are removed first, so at most one branch chip exists; its close icon
                // also clears selectedBranch.
                group.removeAllViews();
                group.addView(chip);
                owner.selectedBranch = branch;
            }
        });
        searchBinding.tetSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The query and each name are lower-cased in the default locale, so matching
                // ignores case, and an empty query matches every branch.
                String text = editable == null ? "" : editable.toString().toLowerCase(Locale.getDefault());
                // On each text change, selectedBranches is rebuilt from the full branchList and
                // the adapter is told to redraw.
                owner.selectedBranches.clear();
                for (Branch branch : owner.branchList) {
                    if (branch.getName().toLowerCase(Locale.getDefault()).contains(text)) {
                        owner.selectedBranches.add(branch);
                    }
                }
                owner.branchAdapter.notifyDataSetChanged();
            }
        });
        searchDialog.show();
    }
}
