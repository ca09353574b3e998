package app.audit.tabs;

import app.util.AppUtils;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bravofen.audit.R;
import com.bravofen.audit.databinding.DialogFragmentCloneBinding;

/**
 * The mode given at construction picks the action. 0 opens the employee picker and 1 opens the
 * customer picker. 2 and 3 run validation, dismiss the dialog, then report a clone with true or false
 * respectively. Any other mode only dismisses it.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final CustomerFormFragment fragment;

    public DialogClickListener(CustomerFormFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                // Every branch is gated by AppUtils.isClickAllowed(), so a rejected click does nothing.
                if (AppUtils.isClickAllowed()) {
                    CustomerFormFragment customerFormFragment = this.fragment;
                    customerFormFragment.showSelectionDialog(0, customerFormFragment.employeeAdapter, ((DialogFragmentCloneBinding) customerFormFragment.binding).cgEmployee, R.string.audit_text_no_customer_available);
                }
                break;
            case 1:
                if (AppUtils.isClickAllowed()) {
                    CustomerFormFragment customerFormFragment = this.fragment;
                    customerFormFragment.showSelectionDialog(3, customerFormFragment.customerAdapter, ((DialogFragmentCloneBinding) customerFormFragment.binding).cgCustomer, 2131821926);
                }
                break;
            case 2:
                // If validation fails, the dialog stays open and no clone is reported.
                if (AppUtils.isClickAllowed() && fragment.validate()) {
                    fragment.dismiss();
                    fragment.pickListener.submitAudit(true, fragment.selectedCustomer, fragment.selectedEmployee, fragment.mode);
                }
                break;
            case 3:
                if (AppUtils.isClickAllowed() && fragment.validate()) {
                    fragment.dismiss();
                    fragment.pickListener.submitAudit(false, fragment.selectedCustomer, fragment.selectedEmployee, fragment.mode);
                }
                break;
            default:
                if (AppUtils.isClickAllowed()) {
                    DialogFragment dialog = this.fragment;
                    dialog.dismiss();
                }
                break;
        }
    }
}
