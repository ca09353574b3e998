/*
 * Fills the read-only assignee tab of an archived audit from the shared
 * ArchiveDetailTab.currentAudit, showing the assigned employee, branches, customer, titles, team
 * and dependent audits as chips made by ChipFactory. Each section clears its ChipGroup first, then
 * either adds one chip per item or, when there is nothing to show, hides the wrapping row. The
 * employee section has no hidden state and simply stays empty when no employee is assigned.
 */
package app.audit.archive;

import android.view.View;

import app.host.BaseBindingFragment;
import app.chips.ChipFactory;

import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Customer;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.Team;
import com.bravofen.audit.data.res.Title;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.databinding.FragmentArchiveAssigneeBinding;
import com.google.android.material.chip.ChipGroup;

public class ArchiveAssigneeTab extends BaseBindingFragment<FragmentArchiveAssigneeBinding> {

  @Override
  public final void initViews() {
    // Relies on ArchiveDetailTab having set currentAudit to the audit being shown before this tab
    // builds its views.
    AuditData data = ArchiveDetailTab.currentAudit;

    // responsible employee
    ChipGroup cgEmployee = binding.cgResponsibleEmployee;
    // Clearing first keeps chips from doubling when initViews runs again on the same binding.
    cgEmployee.removeAllViews();

    // showing employee
    if (data.getAssignedEmployee() != null) {
      Employee employee = data.getAssignedEmployee();
      // The chip label is the first and last name joined by one space.
      String displayText = employee.getFirstName() + " " + employee.getLastName();
      cgEmployee.addView(ChipFactory.createChip(cgEmployee.getContext(), displayText, false));
    }

    // showing the branch
    ChipGroup cgBranches = binding.cgBranches;
    cgBranches.removeAllViews();
    // A null list and an empty list are treated alike: both hide the whole branch row, not just
    // the chip group.
    if (data.getBranches() != null && data.getBranches().size() > 0) {
      for (Branch branch : data.getBranches()) {
        cgBranches.addView(ChipFactory.createChip(cgBranches.getContext(), branch.getName(), false));
      }
    } else {
      binding.linBranches.setVisibility(View.GONE);
    }

    // showing customers
    ChipGroup cgCustomer = binding.cgCustomer;
    cgCustomer.removeAllViews();

    // Customer and team are single values, so each adds at most one chip.
    Customer customer = data.getCustomer();
    if (customer != null) {
      cgCustomer.addView(ChipFactory.createChip(cgCustomer.getContext(), customer.getName(), false));
    } else {
      binding.linCustomer.setVisibility(View.GONE);
    }

    // showing the title
    ChipGroup cgTitles = binding.cgTitles;
    cgTitles.removeAllViews();

    if (data.getTitles() != null && data.getTitles().size() > 0) {
      for (Title title : data.getTitles()) {
        cgTitles.addView(ChipFactory.createChip(cgTitles.getContext(), title.getName(), false));
      }
    } else {
      binding.linTitles.setVisibility(View.GONE);
    }

    // Team section follows the same single-value pattern as the customer section above.
    ChipGroup cgTeam = binding.cgTeams;
    cgTeam.removeAllViews();
    Team team = data.getAssignedTeam();
    if (team != null) {
      cgTeam.addView(ChipFactory.createChip(cgTeam.getContext(), team.getName(), false));
    } else {
      binding.linTeams.setVisibility(View.GONE);
    }

    // showing dependencies
    ChipGroup cgDependencies = binding.cgDependencies;
    cgDependencies.removeAllViews();

    // Dependencies are other audits, each labelled by its own name.
    if (data.getDependencies() != null && data.getDependencies().size() > 0) {
      for (AuditData audit : data.getDependencies()) {
        cgDependencies.addView(ChipFactory.createChip(cgDependencies.getContext(), audit.getName(), false));
      }
    } else {
      binding.linDependencies.setVisibility(View.GONE);
    }
  }
}
