/*
 * Fills seven chip groups on the assignee screen from the shared static
 * TaskDetailFragment.auditData once data is ready: reporter, responsible employee, branches,
 * customer, titles, team and dependencies. Each group is cleared before chips are added, so a
 * repeated call rebuilds the chips instead of duplicating them. An empty section hides its
 * container, except reporter and responsible, whose groups are just left empty. auditData must be
 * non-null when onDataReady runs, since every section dereferences it.
 */
package app.audit.callbacks;

import android.view.View;

import app.audit.archive.ArchiveActionListener;
import app.host.BaseBindingFragment;

import app.chips.ChipFactory;

import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Customer;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.Team;
import com.bravofen.audit.data.res.Title;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.databinding.FragmentMyTaskAssigneeBinding;
import com.google.android.material.chip.ChipGroup;

public class MyTaskAssigneeFragment extends BaseBindingFragment<FragmentMyTaskAssigneeBinding> {

    @Override
    public final void onDataReady() {

        ChipGroup groupReporting = binding.cgReportingEmployee;
        AuditData audit = TaskDetailFragment.auditData;
        groupReporting.removeAllViews();
        // No reporter leaves the group empty but its container still visible.
        if (audit.getReporter() != null) {
            Employee reporter = audit.getReporter();
            // Builds "First Last"; a null part appears as the text "null" through string
            // concatenation.
            String name = reporter.getFirstName() + " " + reporter.getLastName();
            groupReporting.addView(ChipFactory.createChip(groupReporting.getContext(), name, false));
        }

        ChipGroup groupResponsible = binding.cgResponsibleEmployee;
        AuditData auditData = TaskDetailFragment.auditData;
        groupResponsible.removeAllViews();
        if (auditData.getAssignedEmployee() != null) {
            Employee reporter = auditData.getAssignedEmployee();
            String name = reporter.getFirstName() + " " + reporter.getLastName();
            groupResponsible.addView(ChipFactory.createChip(groupResponsible.getContext(), name, false));
        }

        ChipGroup groupBranches = binding.cgBranches;
        AuditData audit2 = TaskDetailFragment.auditData;
        groupBranches.removeAllViews();
        // Null and empty lists both fall to the else branch.
        if (audit2.getBranches() != null && !audit2.getBranches().isEmpty()) {
            for (Branch branch : audit2.getBranches()) {
                View chip = ChipFactory.createChip(groupBranches.getContext(), branch.getName(), false);
                // Only branch chips get a click listener; ArchiveActionListener receives action 1,
                // this fragment and the branch.
                chip.setOnClickListener(new ArchiveActionListener(1, this, branch));
                groupBranches.addView(chip);
            }
        } else {
            // Nothing in this method sets a container back to VISIBLE, so once hidden it stays
            // hidden across later calls.
            binding.linBranches.setVisibility(View.GONE);
        }

        ChipGroup groupCustomer = binding.cgCustomer;
        AuditData audit3 = TaskDetailFragment.auditData;
        groupCustomer.removeAllViews();
        Customer customer;
        // The assignment inside the condition reads the customer once for both the test and the
        // chip.
        if ((customer = audit3.getCustomer()) != null) {
            groupCustomer.addView(ChipFactory.createChip(groupCustomer.getContext(), customer.getName(), false));
        } else {
            binding.linCustomer.setVisibility(View.GONE);
        }

        ChipGroup groupTitles = binding.cgTitles;
        AuditData audit4 = TaskDetailFragment.auditData;
        groupTitles.removeAllViews();
        if (audit4.getTitles() != null && audit4.getTitles().size() > 0) {
            for (Title t : audit4.getTitles()) {
                groupTitles.addView(ChipFactory.createChip(groupTitles.getContext(), t.getName(), false));
            }
        } else {
            binding.linTitles.setVisibility(View.GONE);
        }

        ChipGroup groupTeams = binding.cgTeams;
        AuditData audit5 = TaskDetailFragment.auditData;
        groupTeams.removeAllViews();
        Team t;
        if ((t = audit5.getAssignedTeam()) != null) {
            groupTeams.addView(ChipFactory.createChip(groupTeams.getContext(), t.getName(), false));
        } else {
            binding.linTeams.setVisibility(View.GONE);
        }

        ChipGroup groupDependencies = binding.cgDependencies;
        AuditData audit6 = TaskDetailFragment.auditData;
        groupDependencies.removeAllViews();
        if (audit6.getDependencies() != null &&
                audit6.getDependencies().size() > 0) {
            // Dependencies are themselves AuditData, shown by name only.
            for (AuditData t2 : audit6.getDependencies()) {
                groupDependencies.addView(ChipFactory.createChip(groupDependencies.getContext(), t2.getName(), false));
            }
        } else {
            binding.linDependencies.setVisibility(View.GONE);
        }
    }
}
