/*
 * Receives the branch picked in the search dialog that EmployeeCallback opens, records it on the
 * menu activity and in FeatureFlags, then calls setupBranch with the activity's employee.
 */
package app.callbacks;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.Branch;

import app.codec.BigEndianCodec;
import app.prefs.FeatureFlags;

public final class BranchSelectedCallback extends BigEndianCodec {
    public final EmployeeCallback owner;

    public BranchSelectedCallback(EmployeeCallback employeeCallback) {
        super(0);
        this.owner = employeeCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        Branch branch = (Branch) obj;
        EmployeeCallback employeeCallback = this.owner;
        MenuActivity menuActivity = employeeCallback.activity;
        // The branch id is stored on the activity and under "branchId", and the customer id under
        // "customerId", all before setupBranch runs.
        menuActivity.branchId = branch.getId();
        FeatureFlags.putString("branchId", branch.getId());
        FeatureFlags.putString("customerId", Branch.getCustomerId(branch));
        MenuActivity menuActivity2 = employeeCallback.activity;
        menuActivity2.setupBranch(menuActivity2.employee);
    }
}
