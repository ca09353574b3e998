/*
 * Handles the result of a task-creation request. Both the failure and the response path first hide
 * the host activity's loading overlay, then show one dialog. The host must be a MenuActivity,
 * because the fragment's activity is cast to it without a check. A response shows the saved
 * confirmation, the authorization warning for 401, or a generic message with the status code.
 */
package app.audit.createtask;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import java.util.Objects;
import java.util.UUID;

import app.screen.ActionClickListener;
import app.util.DialogHelper;
import retrofit2.Call;
import retrofit2.Callback;
import okhttp3.Response;

/**
 * Reports the result of creating a task. Success here needs status 201, while the save path
 * expects 200.
 */
public final class CreateTaskCallback implements Callback<ApiResponse<UUID>> {
    public final CreateTaskTabFragment fragment;

    public CreateTaskCallback(CreateTaskTabFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFailure(Call<ApiResponse<UUID>> call, Throwable t) {
        t.getMessage();
        ((MenuActivity) fragment.activity).hideLoading();
        // Objects.toString falls back to t.toString() when the message is null, so the dialog
        // always gets some text.
        DialogHelper.showWarningMessage(fragment.activity, Objects.toString(t.getMessage(), t.toString()));
    }

    @Override
    public void onResponse(Call<ApiResponse<UUID>> call, retrofit2.Response<ApiResponse<UUID>> response) {
        ((MenuActivity) fragment.activity).hideLoading();
        Response httpResponse = response.raw();
        // Both conditions must hold. A 201 that fails the second check falls to the default case
        // and shows the generic message with 201.
        if (httpResponse.code() == 201 && httpResponse.isSuccessful()) {
            Objects.toString(response.body());
            DialogHelper.showConfirmDialog(fragment.activity, R.string.message_task_saved, new ActionClickListener(this,16));
        } else {
            switch (httpResponse.code()) {
                case 401:
                    DialogHelper.showWarningDialog(fragment.activity, R.string.message_authorization);
                    break;
                default:
                    // For example, a 500 response shows the generic error string formatted with
                    // 500.
                    DialogHelper.showWarningMessage(fragment.activity, fragment.getString(R.string.lb_err_other_with_code, httpResponse.code()));
                    break;
            }
        }
    }
}
