/*
 * Handles chip close clicks and one dialog confirmation, selected by a variant fixed at
 * construction. Variants 0 and 1 remove a branch from the task being edited and drop its chip. Any
 * other variant is used from a login fragment. It dismisses the branch dialog and marks the stored
 * current branch as having its user information approved. It then writes the approval state of
 * every branch of the signed-in employee to that employee's Firestore document and continues the
 * login with the given employee and session event.
 */
package app.audit.createtask;

import android.view.View;

import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.req.BranchUserInformationApproveDTO;
import com.bravofen.audit.data.req.SessionEventDTO;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.SetOptions;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.CallbackDispatcher;
import app.chips.ChipFactory;
import app.firebase.AppServices;
import app.host.BaseBindingFragment;
import app.login.LoginBaseFragment;
import app.prefs.FeatureFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BranchChipListener implements View.OnClickListener {
public final int variant;
public final BaseBindingFragment fragment;
/**
 * The three untyped fields change meaning with the variant. For 0 and 1 they hold the Branch, its
 * ChipGroup and its Chip; for any other variant they hold the selection dialog, the Employee and
 * the SessionEventDTO.
 */
public final Object first;
public final Object second;
public final Object third;
public BranchChipListener( BaseBindingFragment fragment, Object obj, Object obj2,  Object obj3, int i) {
this.variant = i;
this.fragment = fragment;
this.first = obj;
this.second = obj2;
this.third = obj3;
}

@Override
public final  void onClick(View view) {
switch (this.variant) {
case 0: {
CreateTaskAssigneeFragment fragment = (CreateTaskAssigneeFragment) this.fragment;
Branch bb = (Branch) this.first;
ChipGroup cg = (ChipGroup) this.second;
com.google.android.material.chip.Chip chip = (com.google.android.material.chip.Chip) this.third;
// List.remove(Object) drops the first element equal to this branch; if none matches the list is
// unchanged, but the chip is still removed.
fragment.data.getBranches().remove(bb);
 cg.removeView(chip); 
 } break; 
case 1: {
CreateTaskAssigneeFragment fragment = (CreateTaskAssigneeFragment) this.fragment;
Branch bb = (Branch) this.first;
ChipGroup cg = (ChipGroup) this.second;
com.google.android.material.chip.Chip chip = (com.google.android.material.chip.Chip) this.third;
 fragment.data.getBranches().remove(bb);
 cg.removeView(chip); 
 } break; 
default: {
    // Approves the user information of the current branch and saves all branches on the employee document.
    LoginBaseFragment baseFragment = (LoginBaseFragment) this.fragment;
    AlertDialog select_branch_dialog = (AlertDialog) this.first;
    BranchUserInformationApproveDTO branchInformationApprove;
        String branchId;
    // The dialog is dismissed first, before any data work, so it is gone even while the branch
    // list is being built.
    select_branch_dialog.dismiss();
    List<BranchUserInformationApproveDTO> branchInformationApproves = new ArrayList<>();
    for (Branch b : AppConfig.instance.employee.getBranches()) {
        branchId = FeatureFlags.getString("branchId");
        if (b.getId().equals(branchId)) {
            // This changes the Branch object held in the shared employee config itself, so later
            // reads of AppConfig in this process see the approval too, not only the written
            // document.
            b.setUserInformationApproved(true);
        }
        // Every branch gets a DTO, approved or not, because the branches field written below holds
        // the whole list.
        branchInformationApprove = new BranchUserInformationApproveDTO();
        branchInformationApprove.setId(b.getId());
        branchInformationApprove.setName(b.getName());
        branchInformationApprove.setCustomerId(Branch.getCustomerId(b));
        branchInformationApprove.setUserInformationApproved(b.isUserInformationApproved());
        branchInformationApproves.add(branchInformationApprove);
    }

    Map<String, Object> fields = new HashMap<>();

    fields.put("branches", branchInformationApproves);
    ChipFactory chipFactory = AppServices.instance.chipFactory;
    CollectionReference organizationId = AppServices.accountDocument().collection("organization");
    String employeeId = FeatureFlags.getString("employeeId");

    // With SetOptions.merge() only the branches field is written and the other fields of the
    // employee document are kept; the returned task is not waited on, so the login continues right
    // away.
    CallbackDispatcher.getDocumentQuery("organizationId", organizationId, "employee")
            .document(employeeId).set(fields, SetOptions.merge());

    Employee employee = (Employee) this.second;
    SessionEventDTO postSessionDTO = (SessionEventDTO) this.third;
    baseFragment.registerPushAndOpen(employee, postSessionDTO);
} break;
}
}
}
