/*
 * Edits who and what a task concerns: the reporter, responsible employee, customer, branches,
 * titles, team and dependencies of one AuditData. populateViews draws the current values as chips,
 * which are closable only for organization admins. Each close icon gets a listener from this
 * package that removes the value from the task data and drops the chip. Tapping a row opens a
 * search dialog over the matching adapter, with item-click and text listeners bound to that field.
 * Rows respond only when setupListeners attached them, and onClick ignores taps on tasks that are
 * done or cancelled.
 */
package app.audit.createtask;

import android.view.View;
import android.widget.ArrayAdapter;

import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.Team;
import com.bravofen.audit.data.res.Title;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.databinding.DialogSearchDataBinding;
import com.bravofen.audit.databinding.FragmentCreateTaskAssigneeBinding;
import com.google.android.material.chip.ChipGroup;

import androidx.appcompat.app.AlertDialog;

import app.adapter.AuditDataAdapter;
import app.adapter.BranchAdapter;
import app.adapter.CustomerAdapter;
import app.adapter.EmployeeAdapter;
import app.adapter.TeamAdapter;
import app.adapter.TitleAdapter;
import app.audit.filter.SearchItemClickListener;
import app.audit.filter.SearchTextWatcher;
import app.chips.ChipFactory;
import app.host.BaseBindingFragment;
import app.common.ListUtils;
import app.util.DialogHelper;

public final class CreateTaskAssigneeFragment extends BaseBindingFragment<FragmentCreateTaskAssigneeBinding> implements View.OnClickListener {
    /**
     * The task being created or edited; the chip listeners change it in place through this field.
     */
    public final AuditData data;
    /**
     * Adapters backing the search dialogs; the employee adapter serves both the reporter row and
     * the responsible employee row.
     */
    public final EmployeeAdapter employeePicker;
    public final CustomerAdapter customerPicker;
    public final BranchAdapter branchPicker;
    public final TitleAdapter titlePicker;
    public final TeamAdapter teamPicker;
    public final AuditDataAdapter dependencyPicker;

    public CreateTaskAssigneeFragment(AuditData data, EmployeeAdapter employeePicker, CustomerAdapter customerPicker, BranchAdapter branchPicker,
                               TitleAdapter titlePicker, TeamAdapter teamPicker, AuditDataAdapter dependencyPicker) {
        this.data = data;
        this.employeePicker = employeePicker;
        this.customerPicker = customerPicker;
        this.branchPicker = branchPicker;
        this.titlePicker = titlePicker;
        this.teamPicker = teamPicker;
        this.dependencyPicker = dependencyPicker;
    }

    @Override
    public final void setupListeners() {
        // An existing task can only be edited by an organization admin.
        if (data.getId() == null || com.bravofen.audit.config.AppConfig.isOrganizationAdmin()) {
            // All seven rows share this fragment as their listener; onClick tells them apart by
            // view id.
            binding.linReporting.setOnClickListener(this);
            binding.linResponsibleEmployee.setOnClickListener(this);
            binding.linCustomer.setOnClickListener(this);
            binding.linBranches.setOnClickListener(this);
            binding.linTitles.setOnClickListener(this);
            binding.linTeams.setOnClickListener(this);
            binding.linDependencies.setOnClickListener(this);
        }
    }

    @Override
    public final void populateViews() {
        // The reporter row is hidden from non-admins even on a new task, where its click listener
        // is still attached.
        if (!AppConfig.isOrganizationAdmin()) {
            binding.linReporting.setVisibility(View.GONE);
        }
        // A non-admin viewing a saved task sees only sections that hold values. For example, a
        // task with no branches but an assigned team hides the branches row and shows the teams
        // row. The customer and responsible employee rows are never hidden here.
        if (data.getId() != null && !AppConfig.isOrganizationAdmin()) {
            binding.linBranches.setVisibility(ListUtils.isNotEmpty(data.getBranches()) ? View.VISIBLE : View.GONE);
            binding.linTitles.setVisibility(ListUtils.isNotEmpty(data.getTitles()) ? View.VISIBLE : View.GONE);
            binding.linTeams.setVisibility(data.getAssignedTeam() != null ? View.VISIBLE : View.GONE);
            binding.linDependencies.setVisibility(ListUtils.isNotEmpty(data.getDependencies()) ? View.VISIBLE : View.GONE);
        }

        final ChipGroup cgReportingEmployee = binding.cgReportingEmployee;
        if (data.getReporter() != null) {
            Employee reporter = data.getReporter();
            String reporterName = reporter.getFirstName() + " " + reporter.getLastName();
            // The reporter chip never gets a close icon, not even for admins.
            cgReportingEmployee.addView(ChipFactory.createChip(cgReportingEmployee.getContext(), reporterName, false));
        }

        final ChipGroup cgResponsibleEmployee = binding.cgResponsibleEmployee;
        if (data.getAssignedEmployee() != null) {
            Employee assignedEmployee = data.getAssignedEmployee();
            String employeeName = assignedEmployee.getFirstName() + " " + assignedEmployee.getLastName();
            com.google.android.material.chip.Chip chipEmployee;
            // Only admins get a close icon and a listener that clears the assigned employee; for
            // everyone else the chip is display-only.
            if (AppConfig.isOrganizationAdmin()) {
                chipEmployee = ChipFactory.createChip(cgResponsibleEmployee.getContext(), employeeName, true);
                chipEmployee.setOnCloseIconClickListener(new AssigneeChipListener(this, cgResponsibleEmployee, chipEmployee, 0));
            } else {
                chipEmployee = ChipFactory.createChip(cgResponsibleEmployee.getContext(), employeeName, false);
            }
            cgResponsibleEmployee.addView(chipEmployee);
        }

        final ChipGroup cgBranches = binding.cgBranches;
        for (Branch branch : data.getBranches()) {
            com.google.android.material.chip.Chip chipBranch;
            // The same admin rule applies to every chip below. Each branch chip gets its own
            // listener holding that branch, so closing it removes exactly that entry.
            if (AppConfig.isOrganizationAdmin()) {
                chipBranch = ChipFactory.createChip(cgBranches.getContext(), branch.getName(), true);
                chipBranch.setOnCloseIconClickListener(new BranchChipListener(this, branch, cgBranches, chipBranch, 0));
            } else {
                chipBranch = ChipFactory.createChip(cgBranches.getContext(), branch.getName(), false);
            }
            cgBranches.addView(chipBranch);
        }

        final ChipGroup cgTitles = binding.cgTitles;
        for (Title title : data.getTitles()) {
            com.google.android.material.chip.Chip chipTitle;
            if (AppConfig.isOrganizationAdmin()) {
                chipTitle = ChipFactory.createChip(cgTitles.getContext(), title.getName(), true);
                // Variant 1 of TitleChipListener falls to its default case, which removes the
                // title just as variant 0 would.
                chipTitle.setOnCloseIconClickListener(new TitleChipListener(this, title, cgTitles, chipTitle, 1));
            } else {
                chipTitle = ChipFactory.createChip(cgTitles.getContext(), title.getName(), false);
            }
            cgTitles.addView(chipTitle);
        }

        final ChipGroup cgTeams = binding.cgTeams;
        Team assignedTeam = data.getAssignedTeam();
        if (assignedTeam != null) {
            com.google.android.material.chip.Chip chipTeam;
            if (AppConfig.isOrganizationAdmin()) {
                chipTeam = ChipFactory.createChip(cgTeams.getContext(), assignedTeam.getName(), true);
                // Variant 1 clears the assigned team rather than the employee.
                chipTeam.setOnCloseIconClickListener(new AssigneeChipListener(this, cgTeams, chipTeam, 1));
            } else {
                chipTeam = ChipFactory.createChip(cgTeams.getContext(), assignedTeam.getName(), false);
            }
            cgTeams.addView(chipTeam);
        }

        final ChipGroup cgDependencies = binding.cgDependencies;
        for (AuditData dependency : data.getDependencies()) {
            com.google.android.material.chip.Chip chipPart;
            if (AppConfig.isOrganizationAdmin()) {
                chipPart = ChipFactory.createChip(cgDependencies.getContext(), dependency.getName(), true);
                chipPart.setOnCloseIconClickListener(new DependencyChipListener(this, dependency, cgDependencies, chipPart, 0));
            } else {
                chipPart = ChipFactory.createChip(cgDependencies.getContext(), dependency.getName(), false);
            }
            cgDependencies.addView(chipPart);
        }

        // The customer holds a single value and is shown as plain text rather than a chip, so it
        // has no close listener.
        if (data.getCustomer() != null)
            binding.tvCustomer.setText(data.getCustomer().getName());
    }

    // id tells the search listeners which field of the task the picked item fills.
    public final <T> void showSearchDialog(int id, ArrayAdapter<T> adapt, final ChipGroup cg, int msg) {
        // A fresh dialog binding is inflated on each call, so listeners from an earlier dialog
        // never carry over.
        final DialogSearchDataBinding dialogSearchBinding = DialogSearchDataBinding.inflate(getLayoutInflater());
        final AlertDialog dialogSearch = DialogHelper.showSearchDialog(2131689472, dialogSearchBinding, adapt, msg);
        // Both listeners get the same id, adapter and binding. The item listener also gets the
        // dialog and the chip group, which is null for the customer row.
        dialogSearchBinding.lvSearchList.setOnItemClickListener(new SearchItemClickListener(this, id, dialogSearch, dialogSearchBinding, adapt, cg, 3));
        dialogSearchBinding.tetSearch.addTextChangedListener(new SearchTextWatcher(this, dialogSearchBinding, id, adapt, 2));
        dialogSearch.show();
    }

    @Override
    public final void onClick(View v) {
        // A saved task whose last state is Done or Cancel ignores every row tap; a new task has no
        // id, so its state is never checked.
        if(data.getId() != null) {
            switch (data.getLastState()) {
                case Done:
                case Cancel:
                    return;
                default:
                    break;
            }
        }
        // The id passed on names the field: 0 reporter, 1 responsible employee, 3 customer, 4
        // branches, 5 titles, 6 teams, 10 dependencies. Reporter and responsible employee share
        // the employee adapter and differ only by id and chip group.
        switch (v.getId()) {
            case R.id.lin_reporting:
                showSearchDialog(0, employeePicker, binding.cgReportingEmployee, 2131821928);
                break;
            case R.id.lin_responsible_employee:
                showSearchDialog(1, employeePicker, binding.cgResponsibleEmployee, 2131821928);
                break;
            case R.id.lin_customer:
                showSearchDialog(3, customerPicker, null, 2131821926);
                break;
            case R.id.lin_branches:
                showSearchDialog(4, branchPicker, binding.cgBranches, 2131821925);
                break;
            case R.id.lin_titles:
                showSearchDialog(5, titlePicker, binding.cgTitles, 2131821935);
                break;
            case R.id.lin_teams:
                showSearchDialog(6, teamPicker, binding.cgTeams, 2131821933);
                break;
            case R.id.lin_dependencies:
                showSearchDialog(10, dependencyPicker, binding.cgDependencies, 2131821923);
                break;
            default:
                break;
        }
    }
}
