/*
 * Retrofit callback for saving a task: it hides the MenuActivity loading overlay on every outcome,
 * then shows a confirmation dialog on HTTP 200 or a warning otherwise. The confirmation's
 * ConfirmClickListener reads goBack to decide whether to leave the screen, and fragment.activity
 * must be a MenuActivity because it is cast to one.
 */
package app.audit.createtask;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import java.util.Objects;
import java.util.UUID;

import app.util.DialogHelper;
import retrofit2.Call;
import retrofit2.Callback;
import okhttp3.Response;

public final class SaveTaskCallback implements Callback<ApiResponse<UUID>> {
    public final CreateTaskTabFragment fragment;
    public final boolean goBack;

    public SaveTaskCallback(CreateTaskTabFragment fragment, boolean goBack) {
        this.fragment = fragment;
        this.goBack = goBack;
    }

    /**
     * On this path the loading overlay is hidden and the error is shown to the user.
     */
    @Override
    public void onFailure(Call<ApiResponse<UUID>> call, Throwable t) {
        ((MenuActivity) fragment.activity).hideLoading();
        // Falls back to the throwable's toString when it has no localized message, so the warning
        // text is never null.
        DialogHelper.showWarningMessage(fragment.activity, Objects.toString(t.getLocalizedMessage(), t.toString()));
    }

    @Override
    public void onResponse(Call<ApiResponse<UUID>> call, retrofit2.Response<ApiResponse<UUID>> response) {
        Objects.toString(response.body());
        ((MenuActivity) fragment.activity).hideLoading();
        Response httpResponse = response.raw();
        int code = httpResponse.code();
        // The status code is read from the raw OkHttp response, and the decoded body is not used
        // to decide success.
        switch (code) {
            case 200:
                // A 200 response leads to the saved-task confirmation, which may navigate back
                // depending on goBack.
                if (httpResponse.isSuccessful())
                    DialogHelper.showConfirmDialog(fragment.activity, R.string.message_task_saved, new ConfirmClickListener(this, goBack));
                else
                    DialogHelper.showWarningMessage(fragment.activity, fragment.getString(R.string.lb_err_other_with_code, code));
                break;
            // A 401 response gets a dedicated authorization warning; every other code is shown
            // with its number, for example "500" inside the generic error text.
            case 401:
                DialogHelper.showWarningDialog(fragment.activity, R.string.message_authorization);
                break;
            default:
                DialogHelper.showWarningMessage(fragment.activity, fragment.getString(R.string.lb_err_other_with_code, code));
                break;
        }
    }
}
