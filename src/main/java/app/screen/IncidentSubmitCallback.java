/*
 * Shows progress for an incident submission and reports its outcome: the loading overlay goes on
 * at start and off on both endings, followed by a confirm dialog on success or the exception
 * message on failure.
 */
package app.screen;

import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;

import java.util.List;

import app.work.ActionCallback;

public final class IncidentSubmitCallback implements ActionCallback {
    public final CreateIncidentTabFragment tab;

    public IncidentSubmitCallback(CreateIncidentTabFragment tab) {

        this.tab = tab;
    }


    @Override
    public final void onStart() {
        ((MenuActivity) tab.activity).showDefaultLoading();
    }

    @Override
    public final void onSuccess(Object result) {
        List responses = (List) result;
        ((MenuActivity) tab.activity).hideLoading();
        // SuccessDialogAction, with kind 1, is handed to the confirm dialog.
        DialogHelper.showConfirmDialog(tab.activity, R.string.msg_create_incident_success, new SuccessDialogAction(this, 1));
    }

    @Override
    public final void onFailure(Exception e) {
        ((MenuActivity) tab.activity).hideLoading();
        DialogHelper.showWarningMessage(tab.activity, e.getMessage());
    }
}
