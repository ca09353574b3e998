/*
 * Fills the employee adapter of CustomerFormFragment from the data.filterEmployees array of a
 * response, hiding the loading view first in both outcomes and reporting failures through dialogs.
 */
package app.audit.tabs;

import app.callbacks.BaseActivity;
import app.screen.ActionClickListener;
import app.util.DialogHelper;
import app.util.JsonUtils;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Employee;

import java.util.List;

import okhttp3.Response;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;

public final class EmployeeCallback implements Callback<JsonElement> {
    public final CustomerFormFragment fragment;

    public EmployeeCallback(CustomerFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        fragment.activity.hideLoading();
        // The failure message comes with an action listener built from this callback.
        DialogHelper.showMessageWithAction(fragment.activity, t.getMessage(), new ActionClickListener(this, 15));
    }

    @Override
    public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
        fragment.activity.hideLoading();
        Response response1 = response.raw();
        JsonElement responseBody = response.body();
        BaseActivity activity = fragment.activity;
        int code = response1.code();

        // Anything but a successful 200 with a body is an error; 401 gets its own warning dialog,
        // and every other code a message that includes it.
        if (responseBody == null || !response1.isSuccessful() || code != 200) {
            if (code == 401) {
                DialogHelper.showWarningDialog(activity, 2131821576);
            } else {
                DialogHelper.showWarningMessage(activity, fragment.getString(R.string.error_empty_audits, code));
            }
            return;
        }

        try {
            List<Employee> employeeTempList = JsonUtils.fromJsonReaderList(
                    responseBody.getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("filterEmployees"),
                    Employee.class
            );

            // The adapter is emptied before the new list is added, so an empty or missing array
            // leaves the adapter empty.
            fragment.employeeAdapter.clear();
            if (employeeTempList != null && !employeeTempList.isEmpty()) {
                fragment.employeeAdapter.addAll(employeeTempList);
                fragment.employeeAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            // Parse problems, such as a missing data object, show the exception message prefixed
            // with "Error: ".
            DialogHelper.showMessage(activity, "Error: " + ex.getMessage());
        }
    }
}
