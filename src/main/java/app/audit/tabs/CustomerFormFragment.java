/*
 * Runs a dialog for choosing who a task goes to. An employee can be picked in both modes, and
 * clone mode also shows the customer row and the progress question. Customers come from the
 * caller's list, while employees are fetched again on each reload, after the loading indicator is
 * shown. Clicks go through DialogClickListener kinds and search picks through
 * SearchItemClickListener. The picks wait in selectedCustomer and selectedEmployee until validate
 * checks them for the current mode.
 */
package app.audit.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.adapter.CustomerAdapter;
import app.adapter.EmployeeAdapter;
import app.audit.filter.SearchItemClickListener;
import app.callbacks.BaseActivity;
import app.firebase.ApiClientFactory;
import app.queries.PermissionUtils;
import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.Customer;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.databinding.DialogFragmentCloneBinding;
import com.bravofen.audit.databinding.DialogSearchDataBinding;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a customer and an employee for a task. CLONE copies the task to the picked customer (yes
 * keeps the progress, no starts fresh); ASSIGN hands the task to the picked employee. The picks
 * go to pickListener.
 */
public final class CustomerFormFragment extends DialogFragment {
    public enum PickerMode {
        CLONE,
        ASSIGN
    }

    public interface PickerListener {
        void submitAudit(boolean selected, Customer customer, Employee employee, PickerMode pickerMode);
    }

    public final BaseActivity activity;
    public final PickerMode mode;
    public final CustomerAdapter customerAdapter;
    public final EmployeeAdapter employeeAdapter;
    public PickerListener pickListener;
    public DialogFragmentCloneBinding binding;
    public Customer selectedCustomer;
    public Employee selectedEmployee;

    public CustomerFormFragment(BaseActivity activity, List<Customer> customers, PickerMode mode) {
        this.activity = activity;
        this.mode = mode;
        // A null customer list becomes an empty one, so the adapter is never given null.
        this.customerAdapter = new CustomerAdapter(activity, customers != null ? customers : new ArrayList<>());
        // Employees start as an empty list; the response to reload's request goes to
        // EmployeeCallback.
        this.employeeAdapter = new EmployeeAdapter(activity, new ArrayList());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentCloneBinding.inflate(inflater, container, false);
        // Assigning needs no customer and asks nothing about progress.
        boolean clone = mode == PickerMode.CLONE;
        binding.linCustomer.setVisibility(clone ? View.VISIBLE : View.GONE);
        binding.lnClone.setVisibility(clone ? View.VISIBLE : View.GONE);
        binding.linEmployee.setOnClickListener(new DialogClickListener(this, 0));
        binding.linCustomer.setOnClickListener(new DialogClickListener(this, 1));
        binding.btnYes.setOnClickListener(new DialogClickListener(this, 2));
        // In clone mode No has its own kind, while in assign mode it shares kind 4 with the exit
        // icon.
        binding.btnNo.setOnClickListener(new DialogClickListener(this, clone ? 3 : 4));
        binding.incHeader.ivExit.setOnClickListener(new DialogClickListener(this, 4));
        // The first load clears nothing, and the employee request is sent each time the view is
        // created.
        reload(false, false);
        return binding.getRoot();
    }

    /** Clears the picks asked for, then loads the employees to pick from again. */
    public final void reload(boolean clearCustomer, boolean clearEmployee) {
        // Without a view, the picks are left as they are and only the request is sent.
        if (clearCustomer && binding != null) {
            selectedCustomer = null;
            binding.cgCustomer.removeAllViews();
        }
        if (clearEmployee && binding != null) {
            selectedEmployee = null;
            binding.cgEmployee.removeAllViews();
        }
        activity.showDefaultLoading();
        // The employee query is built from an empty string, wrapped as a GraphQL request and sent
        // asynchronously, with EmployeeCallback holding this fragment.
        new ApiClientFactory().api.query(GraphQLQuery.build(PermissionUtils.buildQuery(""))).enqueue(new EmployeeCallback(this));
    }

    /** Opens the search list of one kind (0 employees, 3 customers); a pick lands in chipGroup. */
    public final void showSelectionDialog(int type, ArrayAdapter adapter, ChipGroup chipGroup, int titleResId) {
        DialogSearchDataBinding searchBinding = DialogSearchDataBinding.inflate(getLayoutInflater());
        AlertDialog dialog = DialogHelper.showSearchDialog(2131689472, searchBinding, adapter, titleResId);
        // Each opening makes a new search binding, dialog and item listener, so nothing carries
        // over from an earlier search.
        searchBinding.lvSearchList.setOnItemClickListener(new SearchItemClickListener(this, type, dialog, searchBinding, adapter, chipGroup, 2));
        dialog.show();
    }

    /** A clone needs a customer and an assignment an employee; a missing pick shows a warning. */
    public final boolean validate() {
        // The two modes exclude each other, so at most one warning shows.
        if (mode == PickerMode.CLONE && selectedCustomer == null) {
            DialogHelper.showWarningDialog(activity, 2131821926);
            return false;
        }
        if (mode == PickerMode.ASSIGN && selectedEmployee == null) {
            DialogHelper.showWarningDialog(activity, R.string.audit_text_no_customer_available);
            return false;
        }
        // Clone mode passes without an employee, and assign mode passes without a customer.
        return true;
    }
}
