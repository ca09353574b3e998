/*
 * Handles the result of loading the employee for the menu activity, and both outcomes hide the
 * loading indicator first. An error shows a warning and logs it under the activity's simple class
 * name. A success opens a search dialog over the employee's branches, and the branch picked there
 * goes to BranchSelectedCallback.
 */
package app.callbacks;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.Employee;

import app.audit.ui.SearchDialogHelper;
import app.util.DialogHelper;
import app.loading.EmployeeLoadCallback;
import app.logging.AppLogger;

public final class EmployeeCallback implements EmployeeLoadCallback {
    public final MenuActivity activity;

    public EmployeeCallback(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override
    public final void onError(String str) {
        BaseActivity menuActivity = this.activity;
        menuActivity.hideLoading();
        DialogHelper.showWarningMessage(menuActivity, str);
        AppLogger.log(menuActivity.getClass().getSimpleName(), str);
    }

    @Override
    public final void onSuccess(Object obj) {
        Employee employee = (Employee) obj;
        BaseActivity menuActivity = this.activity;
        menuActivity.hideLoading();
        SearchDialogHelper.show(menuActivity, employee.getBranches(), new BranchSelectedCallback(this), new EmptyDismissListener());
    }
}
