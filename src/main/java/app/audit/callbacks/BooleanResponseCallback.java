/*
 * Handles the server's reply to a media upload made from TaskDetailFragment. The loading indicator
 * is hidden on both paths. A transport failure shows the connection error with the throwable's
 * message. A successful 200 shows a confirm dialog wired to an ActionClickListener in mode 3. A
 * 401 shows the invalid token warning. Any other code is put into the upload failed message.
 */
package app.audit.callbacks;

import app.screen.ActionClickListener;
import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import java.util.Objects;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

public final class BooleanResponseCallback implements Callback<ApiResponse<Boolean>> {
    public final TaskDetailFragment fragment;

    public BooleanResponseCallback(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        t.getMessage();
        ((MenuActivity) fragment.activity).hideLoading();
        DialogHelper.showMessage(fragment.activity, fragment.getString(R.string.message_server_connection_error, t.getMessage()));

    }

    @Override
    public final void onResponse(Call<ApiResponse<Boolean>> call, retrofit2.Response<ApiResponse<Boolean>> response2) {
        ApiResponse<Boolean> body = response2.body();
        Objects.toString(body);
        ((MenuActivity) fragment.activity).hideLoading();
        Response response = response2.raw();
        int responseCode = response.code();
        // Both tests must pass, so only 200 confirms: a 201 or 204 is successful to OkHttp but
        // still reaches the failure message with its code.
        if (responseCode == 200 && response.isSuccessful()) {
            DialogHelper.showConfirmDialog(fragment.activity, R.string.message_photo_uploaded_successful, new ActionClickListener(this, 3));

        } else if (responseCode == 401) {
            DialogHelper.showWarningDialog(fragment.activity, R.string.err_invalid_token);
        } else
            DialogHelper.showWarningMessage(fragment.activity, fragment.getString(R.string.message_media_upload_failed, responseCode));

    }
}
