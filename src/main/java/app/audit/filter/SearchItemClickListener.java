/*
 * Reacts to a tap in the shared search dialog by turning the picked row into a chip or text and
 * storing the pick on whichever host screen opened the dialog. The mode field selects the host
 * fragment and where its state lives, while type selects which adapter the row comes from. Both
 * must match what the dialog was built with, or the casts throw. Single-value fields clear their
 * chip group before adding the new chip, while list fields append. A pick whose id equals the
 * current value keeps the dialog open and shows an info snackbar instead of changing anything.
 */
package app.audit.filter;

import app.util.DialogHelper;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bravofen.audit.data.req.incident.RecordIncidentData;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Customer;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.EventType;
import com.bravofen.audit.data.res.Team;
import com.bravofen.audit.data.res.Title;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.databinding.DialogFragmentCloneBinding;
import com.bravofen.audit.databinding.DialogSearchDataBinding;
import com.bravofen.audit.databinding.FragmentCreateIncidentBinding;
import com.bravofen.audit.databinding.FragmentCreateTaskAssigneeBinding;
import com.google.android.material.chip.ChipGroup;

import app.adapter.AuditDataAdapter;
import app.adapter.BranchAdapter;
import app.adapter.CustomerAdapter;
import app.adapter.EmployeeAdapter;
import app.adapter.EventTypeAdapter;
import app.adapter.TeamAdapter;
import app.adapter.TitleAdapter;
import app.audit.createtask.AssigneeChipListener;
import app.audit.createtask.BranchChipListener;
import app.audit.createtask.CreateTaskAssigneeFragment;
import app.audit.createtask.DependencyChipListener;
import app.audit.createtask.TitleChipListener;
import app.audit.tabs.CustomerFormFragment;
import app.callbacks.BaseActivity;
import app.screen.CreateIncidentFragment;
import app.chips.ChipFactory;
import com.google.android.material.chip.Chip;

import java.util.Iterator;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Host selector: 0 is the activities filter, 1 the incident form, 2 the customer form, and any
     * other value the task-assignee form.
     */
    public final int mode;
    public final Fragment fragment;
    /**
     * Item kind listed in the dialog. Each mode accepts its own set of values, and a value a mode
     * does not handle makes the tap do nothing.
     */
    public final int type;
    public final AlertDialog dialog;
    public final DialogSearchDataBinding binding;
    /**
     * Must be the concrete adapter class matching type, because rows are read from that adapter's
     * backing list by the clicked position.
     */
    public final ArrayAdapter adapter;
    /**
     * Group that receives the new chip. Several branches also compare its view id with the host
     * binding's groups to learn which field is being edited.
     */
    public final ChipGroup chipGroup;

    public SearchItemClickListener(Fragment fragment, int type, AlertDialog dialog, DialogSearchDataBinding binding, ArrayAdapter adapter, ChipGroup chipGroup, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.type = type;
        this.dialog = dialog;
        this.binding = binding;
        this.adapter = adapter;
        this.chipGroup = chipGroup;
    }

    /**
     * The row is taken from the adapter's own list at position rather than from parent, so
     * position must index that list directly.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // mode tells which host fragment opened the search dialog
        switch (mode) {
            case 0: {
                BaseActivity activityHost = ((ActivitiesFilterFragment) fragment).activityHost;
                AlertDialog dialog = this.dialog;
                LinearLayout linearLayout = this.binding.lnMain;
                ActivitiesFilterFragment activitiesFilterFragment = (ActivitiesFilterFragment) fragment;
                int itemType = this.type;
                ArrayAdapter<?> arrayAdapter = this.adapter;
                ChipGroup chipGroup = this.chipGroup;
                // Types 0, 1 and 2 all mean an employee pick and go to the final else. The nested
                // tests below then route 4 to branch, 5 to title and 6 to team.
                if (itemType != 0 && itemType != 1 && itemType != 2) {
                    if (itemType == 4) {
                        // Branch, team and title are single fields here, so the group is cleared
                        // before each new chip is added. Only the last pick is kept in the
                        // fragment.
                        Branch branch = (Branch) ((BranchAdapter) arrayAdapter).branches.get(position);
                        if (branch != null) {
                            Branch selectedBranch = activitiesFilterFragment.branch;
                            // A missing current branch or a different id replaces the selection.
                            // Tapping the already chosen branch leaves the dialog open and shows a
                            // snackbar.
                            if (selectedBranch == null || !selectedBranch.getId().equals(branch.getId())) {
                                dialog.dismiss();
                                Chip chip = ChipFactory.createChip(activityHost, branch.getName(), true);
                                // The close listener receives code 5 here; the team, employee and
                                // title chips in this mode pass 4, 6 and 7, so each chip resets a
                                // different field.
                                chip.setOnCloseIconClickListener(new ChipRemoveListener(activitiesFilterFragment, chipGroup, chip, 5));
                                // Removing every view first means the group shows just the new
                                // chip afterwards, matching the single branch stored on the
                                // fragment.
                                chipGroup.removeAllViews();
                                chipGroup.addView(chip);
                                activitiesFilterFragment.branch = branch;
                            } else {
                                DialogHelper.showInfoSnackbar(activityHost, linearLayout, 2131820591);
                            }
                        }
                    } else if (itemType != 5) {
                        if (itemType == 6) {
                            Team team = (Team) ((TeamAdapter) arrayAdapter).teams.get(position);
                            if (team != null) {
                                Team selectedTeam = activitiesFilterFragment.team;
                                // Teams are compared through their public id field rather than a
                                // getter; the replace-or-snackbar rule is the same as for
                                // branches.
                                if (selectedTeam == null || !selectedTeam.id.equals(team.id)) {
                                    dialog.dismiss();
                                    Chip chip = ChipFactory.createChip(activityHost, team.name, true);
                                    chip.setOnCloseIconClickListener(new ChipRemoveListener(activitiesFilterFragment, chipGroup, chip, 4));
                                    chipGroup.removeAllViews();
                                    chipGroup.addView(chip);
                                    activitiesFilterFragment.team = team;
                                } else {
                                    DialogHelper.showInfoSnackbar(activityHost, linearLayout, 2131820591);
                                }
                            }
                        }
                    } else {
                        // Only type 5 reaches this branch; a title pick follows the same
                        // replace-or-snackbar rule with close code 7.
                        Title title = (Title) ((TitleAdapter) arrayAdapter).titles.get(position);
                        if (title != null) {
                            Title selectedTitle = activitiesFilterFragment.title;
                            if (selectedTitle == null || !selectedTitle.getId().equals(title.getId())) {
                                dialog.dismiss();
                                Chip chip = ChipFactory.createChip(activityHost, title.getName(), true);
                                chip.setOnCloseIconClickListener(new ChipRemoveListener(activitiesFilterFragment, chipGroup, chip, 7));
                                chipGroup.removeAllViews();
                                chipGroup.addView(chip);
                                activitiesFilterFragment.title = title;
                            } else {
                                DialogHelper.showInfoSnackbar(activityHost, linearLayout, 2131820591);
                            }
                        }
                    }
                } else {
                    // All three employee fields share one adapter type. The chip group's view id
                    // decides whether the reporting, responsible or control employee is edited,
                    // and control is the fallback for any other group.
                    Employee employee = (Employee) ((EmployeeAdapter) arrayAdapter).items.get(position);
                    if (employee != null) {
                        // Each field is checked only against its own stored employee, so the same
                        // person may be chosen as reporting and responsible at once.
                        if (activitiesFilterFragment.binding.cgEmployeeReporting.getId() == chipGroup.getId()) {
                            Employee reporting = activitiesFilterFragment.reportingEmployee;
                            if (reporting != null && reporting.getId().equals(employee.getId())) {
                                DialogHelper.showInfoSnackbar(activityHost, linearLayout, 2131820591);
                                return;
                            }
                        } else if (activitiesFilterFragment.binding.cgEmployeeResponsible.getId() == chipGroup.getId()) {
                            Employee responsible = activitiesFilterFragment.responsibleEmployee;
                            if (responsible != null && responsible.getId().equals(employee.getId())) {
                                DialogHelper.showInfoSnackbar(activityHost, linearLayout, 2131820591);
                                return;
                            }
                        } else {
                            Employee control = activitiesFilterFragment.controlEmployee;
                            if (control != null && control.getId().equals(employee.getId())) {
                                DialogHelper.showInfoSnackbar(activityHost, linearLayout, 2131820591);
                                return;
                            }
                        }
                        // Dismissal happens only after the duplicate checks, because each
                        // duplicate path returns early and leaves the dialog open for another
                        // choice.
                        dialog.dismiss();
                        String fullName = employee.getFirstName() + " " + employee.getLastName();
                        // This chip is built with the dialog's context, while branch, team and
                        // title chips in this mode use the host activity.
                        Chip chip = ChipFactory.createChip(dialog.getContext(), fullName, true);
                        chip.setOnCloseIconClickListener(new ChipRemoveListener(activitiesFilterFragment, chipGroup, chip, 6));
                        chipGroup.removeAllViews();
                        chipGroup.addView(chip);
                        // The same group-id tests are repeated to store the pick, in the same
                        // order as the duplicate checks above, so the check and the store always
                        // hit the same field.
                        if (activitiesFilterFragment.binding.cgEmployeeReporting.getId() == chipGroup.getId()) {
                            activitiesFilterFragment.reportingEmployee = employee;
                        } else if (activitiesFilterFragment.binding.cgEmployeeResponsible.getId() == chipGroup.getId()) {
                            activitiesFilterFragment.responsibleEmployee = employee;
                        } else {
                            activitiesFilterFragment.controlEmployee = employee;
                        }
                    }
                }
                break;
            }

            // The incident form writes picks straight into the fragment's RecordIncidentData: type
            // 0 is an employee, 4 a branch and 9 an event type.
            case 1: {
                CreateIncidentFragment createIncidentFragment = (CreateIncidentFragment) fragment;
                RecordIncidentData recordIncidentData = createIncidentFragment.recordData;
                AlertDialog dialog = this.dialog;
                LinearLayout linearLayout = this.binding.lnMain;
                int itemType = this.type;
                ArrayAdapter<?> arrayAdapter = this.adapter;
                if (itemType != 0) {
                    if (itemType != 4) {
                        if (itemType == 9) {
                            EventType eventType = (EventType) ((EventTypeAdapter) arrayAdapter).items.get(position);
                            if (eventType != null) {
                                // The successful path returns right after storing, so only a
                                // repeated pick of the current event type reaches the snackbar
                                // line below.
                                if (recordIncidentData.getEventType() == null || !recordIncidentData.getEventType().getId().equals(eventType.getId())) {
                                    dialog.dismiss();
                                    Chip chip = ChipFactory.createChip(createIncidentFragment.activity, eventType.getName(), true);
                                    ChipGroup chipGroup = this.chipGroup;
                                    // The incident screen has its own ChipRemoveListener class; it
                                    // receives code 2 for the event-type chip and code 3 for the
                                    // branch chip.
                                    chip.setOnCloseIconClickListener(new app.screen.ChipRemoveListener(createIncidentFragment, chipGroup, chip, 2));
                                    chipGroup.removeAllViews();
                                    chipGroup.addView(chip);
                                    recordIncidentData.setEventType(eventType);
                                    return;
                                }
                                DialogHelper.showInfoSnackbar(createIncidentFragment.activity, linearLayout, 2131820591);
                            }
                        }
                    } else {
                        Branch branch = (Branch) ((BranchAdapter) arrayAdapter).branches.get(position);
                        if (branch != null) {
                            // Same pattern as the event type: no stored branch or a different id
                            // replaces the chip and returns, and a repeat falls through to the
                            // snackbar.
                            if (recordIncidentData.getBranch() == null || !recordIncidentData.getBranch().getId().equals(branch.getId())) {
                                dialog.dismiss();
                                Chip chip = ChipFactory.createChip(createIncidentFragment.activity, branch.getName(), true);
                                ChipGroup chipGroup = this.chipGroup;
                                chip.setOnCloseIconClickListener(new app.screen.ChipRemoveListener(createIncidentFragment, chipGroup, chip, 3));
                                chipGroup.removeAllViews();
                                chipGroup.addView(chip);
                                recordIncidentData.setBranch(branch);
                                return;
                            }
                            DialogHelper.showInfoSnackbar(createIncidentFragment.activity, linearLayout, 2131820591);
                        }
                    }
                } else {
                    // The reporting employee appears as plain text in the form rather than as a
                    // chip, so the chip group is left untouched in this path.
                    Employee employee = (Employee) ((EmployeeAdapter) arrayAdapter).items.get(position);
                    if (employee != null) {
                        if (recordIncidentData.getEmployee() == null || !recordIncidentData.getEmployee().getId().equals(employee.getId())) {
                            dialog.dismiss();
                            recordIncidentData.setEmployee(employee);
                            String fullName = employee.getFirstName() + " " + employee.getLastName();
                            ((FragmentCreateIncidentBinding) createIncidentFragment.binding).tvReporting.setText(fullName);
                            return;
                        }
                        DialogHelper.showInfoSnackbar(createIncidentFragment.activity, linearLayout, 2131820591);
                    }
                }
                break;
            }

            // The customer form accepts type 0 for an employee and 3 for a customer. The duplicate
            // check and the saved selection apply only when the target is the form's own customer
            // or employee group. A pick into any other group just replaces that group's chip and
            // is not stored on the fragment.
            case 2: {
                CustomerFormFragment customerFormFragment = (CustomerFormFragment) fragment;
                BaseActivity activity = customerFormFragment.activity;
                AlertDialog dialog = this.dialog;
                LinearLayout linearLayout = this.binding.lnMain;
                int itemType = this.type;
                ArrayAdapter<?> arrayAdapter = this.adapter;
                ChipGroup chipGroup = this.chipGroup;
                if (itemType != 0) {
                    if (itemType == 3) {
                        Customer customer = ((CustomerAdapter) arrayAdapter).customers.get(position);
                        if (customer != null) {
                            if (((DialogFragmentCloneBinding) customerFormFragment.binding).cgCustomer.getId() == chipGroup.getId()) {
                                Customer selectedCustomer = customerFormFragment.selectedCustomer;
                                if (selectedCustomer != null && selectedCustomer.getId().equals(customer.getId())) {
                                    DialogHelper.showInfoSnackbar(activity, linearLayout, 2131820591);
                                    return;
                                }
                            }
                            dialog.dismiss();
                            Chip chip = ChipFactory.createChip(dialog.getContext(), customer.getName(), true);
                            // The tabs ChipRemoveListener receives code 0 for a customer chip; the
                            // employee chip below passes 1.
                            chip.setOnCloseIconClickListener(new app.audit.tabs.ChipRemoveListener(customerFormFragment, chipGroup, chip, 0));
                            chipGroup.removeAllViews();
                            chipGroup.addView(chip);
                            if (((DialogFragmentCloneBinding) customerFormFragment.binding).cgCustomer.getId() == chipGroup.getId()) {
                                customerFormFragment.selectedCustomer = customer;
                            }
                        }
                    }
                } else {
                    Employee employee = (Employee) ((EmployeeAdapter) arrayAdapter).items.get(position);
                    if (employee != null) {
                        // Only the form's employee group compares against selectedEmployee; other
                        // groups skip the duplicate check entirely.
                        if (((DialogFragmentCloneBinding) customerFormFragment.binding).cgEmployee.getId() == chipGroup.getId()) {
                            Employee selectedEmployee = customerFormFragment.selectedEmployee;
                            if (selectedEmployee != null && selectedEmployee.getId().equals(employee.getId())) {
                                DialogHelper.showInfoSnackbar(activity, linearLayout, 2131820591);
                                return;
                            }
                        }
                        dialog.dismiss();
                        String fullName = employee.getFirstName() + " " + employee.getLastName();
                        Chip chip = ChipFactory.createChip(dialog.getContext(), fullName, true);
                        chip.setOnCloseIconClickListener(new app.audit.tabs.ChipRemoveListener(customerFormFragment, chipGroup, chip, 1));
                        chipGroup.removeAllViews();
                        chipGroup.addView(chip);
                        if (((DialogFragmentCloneBinding) customerFormFragment.binding).cgEmployee.getId() == chipGroup.getId()) {
                            customerFormFragment.selectedEmployee = employee;
                            // The return after storing has the same effect as the break, since
                            // nothing follows in this mode.
                            return;
                        }
                    }
                }
                break;
            }

            // The task-assignee form writes into its AuditData. It accepts types 0 and 1 for
            // employees, 3 customer, 4 branch, 5 title, 6 team and 10 dependency.
            default: {
                CreateTaskAssigneeFragment createTaskAssigneeFragment = (CreateTaskAssigneeFragment) fragment;
                AuditData auditData = createTaskAssigneeFragment.data;
                AlertDialog dialog = this.dialog;
                LinearLayout linearLayout = this.binding.lnMain;
                int itemType = this.type;
                ArrayAdapter<?> arrayAdapter = this.adapter;
                ChipGroup chipGroup = this.chipGroup;
                if (itemType != 0 && itemType != 1) {
                    if (itemType != 3) {
                        if (itemType != 4) {
                            if (itemType != 5) {
                                if (itemType != 6) {
                                    if (itemType == 10) {
                                        // Dependencies, branches and titles are lists: the whole
                                        // stored list is scanned for a matching id, and a new item
                                        // is appended without clearing the group, so several chips
                                        // can sit side by side.
                                        AuditData dependency = (AuditData) ((AuditDataAdapter) arrayAdapter).items.get(position);
                                        if (dependency != null) {
                                            Iterator<AuditData> it = auditData.getDependencies().iterator();
                                            while (it.hasNext()) {
                                                if (it.next().getId().equals(dependency.getId())) {
                                                    DialogHelper.showInfoSnackbar(createTaskAssigneeFragment.activity, linearLayout, 2131820591);
                                                    return;
                                                }
                                            }
                                            dialog.dismiss();
                                            Chip chip = ChipFactory.createChip(dialog.getContext(), dependency.getName(), true);
                                            // The dependency listener is handed the dependency
                                            // itself along with the chip, so closing the chip can
                                            // identify which list entry it belongs to.
                                            chip.setOnCloseIconClickListener(new DependencyChipListener(createTaskAssigneeFragment, dependency, chipGroup, chip, 1));
                                            chipGroup.addView(chip);
                                            // The chip is added before the item joins the list.
                                            // For example, picking a third dependency appends a
                                            // third chip and grows the list to three entries.
                                            auditData.getDependencies().add(dependency);
                                        }
                                    }
                                } else {
                                    Team team = (Team) ((TeamAdapter) arrayAdapter).teams.get(position);
                                    if (team != null) {
                                        // Only one team is assigned at a time, so this path clears
                                        // the group and replaces the value, unlike the list-valued
                                        // kinds.
                                        if (auditData.getAssignedTeam() == null || !auditData.getAssignedTeam().id.equals(team.id)) {
                                            dialog.dismiss();
                                            Chip chip = ChipFactory.createChip(dialog.getContext(), team.name, true);
                                            chip.setOnCloseIconClickListener(new AssigneeChipListener(createTaskAssigneeFragment, chipGroup, chip, 3));
                                            chipGroup.removeAllViews();
                                            chipGroup.addView(chip);
                                            auditData.setAssignedTeam(team);
                                            return;
                                        }
                                        DialogHelper.showInfoSnackbar(createTaskAssigneeFragment.activity, linearLayout, 2131820591);
                                    }
                                }
                            } else {
                                Title title = (Title) ((TitleAdapter) arrayAdapter).titles.get(position);
                                if (title != null) {
                                    // Titles use the same scan-then-append rule as dependencies
                                    // and branches; a repeat id stops at the first match found.
                                    Iterator<Title> it = auditData.getTitles().iterator();
                                    while (it.hasNext()) {
                                        if (it.next().getId().equals(title.getId())) {
                                            DialogHelper.showInfoSnackbar(createTaskAssigneeFragment.activity, linearLayout, 2131820591);
                                            return;
                                        }
                                    }
                                    dialog.dismiss();
                                    Chip chip = ChipFactory.createChip(dialog.getContext(), title.getName(), true);
                                    chip.setOnCloseIconClickListener(new TitleChipListener(createTaskAssigneeFragment, title, chipGroup, chip, 0));
                                    chipGroup.addView(chip);
                                    auditData.getTitles().add(title);
                                }
                            }
                        } else {
                            Branch branch = (Branch) ((BranchAdapter) arrayAdapter).branches.get(position);
                            if (branch != null) {
                                // Branch ids are scanned across every branch already on the task
                                // before the new one is appended.
                                Iterator<Branch> it = auditData.getBranches().iterator();
                                while (it.hasNext()) {
                                    if (it.next().getId().equals(branch.getId())) {
                                        DialogHelper.showInfoSnackbar(createTaskAssigneeFragment.activity, linearLayout, 2131820591);
                                        return;
                                    }
                                }
                                dialog.dismiss();
                                Chip chip = ChipFactory.createChip(dialog.getContext(), branch.getName(), true);
                                chip.setOnCloseIconClickListener(new BranchChipListener(createTaskAssigneeFragment, branch, chipGroup, chip, 1));
                                chipGroup.addView(chip);
                                auditData.getBranches().add(branch);
                            }
                        }
                    } else {
                        // A customer pick closes the dialog before the row is examined and has no
                        // duplicate check. The name is shown as text rather than as a chip.
                        dialog.dismiss();
                        Customer customer = ((CustomerAdapter) arrayAdapter).customers.get(position);
                        if (customer != null) {
                            ((FragmentCreateTaskAssigneeBinding) createTaskAssigneeFragment.binding).tvCustomer.setText(customer.getName());
                            auditData.setCustomer(customer);
                        } else {
                            // This null-row snackbar uses a different string resource from the
                            // duplicate message used elsewhere.
                            DialogHelper.showInfoSnackbar(createTaskAssigneeFragment.activity, linearLayout, 2131821508);
                        }
                    }
                } else {
                    Employee employee = (Employee) ((EmployeeAdapter) arrayAdapter).items.get(position);
                    if (employee != null) {
                        // The reporter group is checked against the stored reporter, and any other
                        // group against the assigned employee. For example, re-picking the current
                        // reporter in the reporter group stops here with the snackbar.
                        if (((FragmentCreateTaskAssigneeBinding) createTaskAssigneeFragment.binding).cgReportingEmployee.getId() != chipGroup.getId()
                                ? auditData.getAssignedEmployee() != null && auditData.getAssignedEmployee().getId().equals(employee.getId())
                                : auditData.getReporter() != null && auditData.getReporter().getId().equals(employee.getId())) {
                            DialogHelper.showInfoSnackbar(createTaskAssigneeFragment.activity, linearLayout, 2131820591);
                            return;
                        }
                        dialog.dismiss();
                        String fullName = employee.getFirstName() + " " + employee.getLastName();
                        // the reporter chip cannot be closed
                        Chip chip = ((FragmentCreateTaskAssigneeBinding) createTaskAssigneeFragment.binding).cgReportingEmployee.getId() == chipGroup.getId() ? ChipFactory.createChip(dialog.getContext(), fullName, false) : ChipFactory.createChip(dialog.getContext(), fullName, true);
                        // Consequently only the assignee chip gets a close listener, with code 2;
                        // the team chip above uses 3.
                        if (((FragmentCreateTaskAssigneeBinding) createTaskAssigneeFragment.binding).cgReportingEmployee.getId() != chipGroup.getId()) {
                            chip.setOnCloseIconClickListener(new AssigneeChipListener(createTaskAssigneeFragment, chipGroup, chip, 2));
                        }
                        // The group is emptied before the stored field is set and the chip is
                        // added last, leaving exactly one chip for either employee field.
                        chipGroup.removeAllViews();
                        if (((FragmentCreateTaskAssigneeBinding) createTaskAssigneeFragment.binding).cgReportingEmployee.getId() == chipGroup.getId()) {
                            auditData.setReporter(employee);
                        } else {
                            auditData.setAssignedEmployee(employee);
                        }
                        chipGroup.addView(chip);
                    }
                }
                break;
            }
        }
    }
}
