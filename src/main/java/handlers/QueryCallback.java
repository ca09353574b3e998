package handlers;

import app.loading.EmployeeLoadCallback;
import app.logging.AppLogger;
import app.login.LoginFragment;
import app.util.JsonUtils;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Employee;
import com.google.gson.JsonElement;

import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Answer to the GraphQL "employee" query of the login (kind 16): the employee under "data" goes to
 * the listener's onSuccess; a failed call, a missing employee or a code other than 200 goes to its
 * onError. The fragment supplies the log tag and the message strings.
 */
public final class QueryCallback implements Callback<JsonElement> {
    public final LoginFragment fragment;
    public final EmployeeLoadCallback listener;
    public final int kind;

    public QueryCallback(LoginFragment fragment, EmployeeLoadCallback listener, int kind, boolean flag) {
        this.fragment = fragment;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
        Response raw = response.raw();
        try {
            if (raw.code() != 200) {
                listener.onError(fragment.getString(R.string.msg_check_connection) + "\n\n"
                        + fragment.getString(R.string.dialog_title_error) + ": " + raw.code());
                return;
            }
            JsonElement body = response.body();
            JsonElement employee = body == null ? null
                    : body.getAsJsonObject().getAsJsonObject("data").get("employee");
            if (employee == null || employee.isJsonNull()) {
                listener.onError(fragment.getString(R.string.msg_empty_response));
                return;
            }
            listener.onSuccess(JsonUtils.fromJsonElement(employee, Employee.class));
        } catch (Exception e) {
            // a body without "data" or an employee of another shape
            listener.onError(fragment.getString(R.string.msg_unexpected_error) + " : " + e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        AppLogger.error(fragment.logTag, t.getMessage(), t);
        listener.onError(t.getMessage());
    }
}
