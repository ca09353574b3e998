/*
 * dispatches clicks on the general info tab by action code: 0 opens the audit's report link in
 * PdfViewerActivity, 1 saves a fail description and submits the audit, 2 goes back, and 3 onward
 * open search dialogs while the form is editable.
 */
package app.audit.createtask;

import android.content.Intent;
import android.view.View;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.custom.PdfViewerActivity;

public final class GeneralInfoClickListener implements View.OnClickListener {
    public final CreateTaskGeneralInfoFragment owner;
    public final int action;

    public GeneralInfoClickListener(CreateTaskGeneralInfoFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action){
            case 0:
                Intent intent = new Intent(owner.activity, PdfViewerActivity.class);
                intent.putExtra(PdfViewerActivity.EXTRA_DOCUMENT_URL, owner.audit.getReportLink());
                owner.startActivity(intent);
                break;
            case 1:
                // the description is read from the clicked view's tag, so whoever builds the
                // dialog must put the text there; a null tag throws here
                String description = v.getTag().toString();
                owner.audit.setFailDescription(description);
                CreateTaskTabFragment.callbackDispatcher.submitAudit(true);
                break;
            case 2:
                owner.activity.onBackPressed();
                break;
            case 3:
                // each search dialog gets a type code, a provider and a title: 11 with
                // questionFormProvider, 7 with stateProvider, 9 with typeProvider, and any other
                // action 8 with priorityProvider; nothing opens when the audit is not editable
                if (owner.isEditable())
                owner.showSearchDialog(11, owner.questionFormProvider, R.string.chose_task_form_title);
                break;
            case 4:
                if (owner.isEditable())
                owner.showSearchDialog(7, owner.stateProvider, R.string.select_audit_state);
                break;
            case 5:
                if (owner.isEditable())
                owner.showSearchDialog(9, owner.typeProvider, R.string.select_event_type_title);
                break;
            default:
                if (owner.isEditable())
                owner.showSearchDialog(8, owner.priorityProvider, R.string.select_priority_type);
                break;

        }
    }
}
