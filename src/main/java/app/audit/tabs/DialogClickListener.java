package app.audit.tabs;

import app.util.AppUtils;

import android.view.View;

import androidx.fragment.app.i_2;

import com.bravofen.audit.R;
import com.bravofen.audit.databinding.DialogFragmentCloneBinding;

/**
 * The mode given at construction picks the action. 0 opens the employee picker and 1 opens the
 * customer picker. 2 and 3 run validation, call g0, then report a clone with true or false
 * respectively. Any other mode only calls g0.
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
                // Every branch is gated by AppUtils.canClick(), so a rejected click does nothing.
                if (AppUtils.canClick()) {
                    CustomerFormFragment customerFormFragment = this.fragment;
                    customerFormFragment.showSelectionDialog(0, customerFormFragment.employeeAdapter, ((DialogFragmentCloneBinding) customerFormFragment.binding).cgEmployee, R.string.audit_text_no_customer_available);
                }
                break;
            case 1:
                if (AppUtils.canClick()) {
                    CustomerFormFragment customerFormFragment = this.fragment;
                    customerFormFragment.showSelectionDialog(3, customerFormFragment.customerAdapter, ((DialogFragmentCloneBinding) customerFormFragment.binding).cgCustomer, 2131821926);
                }
                break;
            case 2:
                // If validation fails, g0 is not called and no clone is reported.
                if (AppUtils.canClick() && fragment.validate()) {
                    fragment.g0(false, false);
                    fragment.cloneListener.onClone(true, fragment.selectedCustomer, fragment.selectedEmployee, fragment.sourceItem);
                }
                break;
            case 3:
                if (AppUtils.canClick() && fragment.validate()) {
                    fragment.g0(false, false);
                    fragment.cloneListener.onClone(false, fragment.selectedCustomer, fragment.selectedEmployee, fragment.sourceItem);
                }
                break;
            default:
                if (AppUtils.canClick()) {
                    i_2 dialog = this.fragment;
                    dialog.g0(false, false);
                }
                break;
        }
    }
}
