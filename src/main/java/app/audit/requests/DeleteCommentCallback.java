/*
 * Receives the server's answer to a comment delete and hides the loading indicator in every case.
 * It removes the comment from the fragment's list only when the status is 204; any other answer or
 * failure leaves the list unchanged and shows an error.
 */
package app.audit.requests;

import app.logging.AppLogger;
import app.util.DialogHelper;

import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeleteCommentCallback implements Callback<ApiResponse<UUID>> {
    public final AnswerCommentsFragment fragment;
    public final int position;

    public DeleteCommentCallback(AnswerCommentsFragment answerCommentsFragment, int i) {
        this.fragment = answerCommentsFragment;
        this.position = i;
    }

    /**
     * A transport failure shows the throwable's message; the comment stays in the list.
     */
    @Override
    public void onFailure(Call<ApiResponse<UUID>> call, Throwable th) {
        ((MyTaskQuestionAnswerActivity) this.fragment.activity).hideLoading();
        DialogHelper.showMessage(this.fragment.activity, th.getMessage());
    }

    @Override
    public void onResponse(Call<ApiResponse<UUID>> call, Response<ApiResponse<UUID>> response2) {
        ((MyTaskQuestionAnswerActivity) this.fragment.activity).hideLoading();
        okhttp3.Response response = response2.raw();
        // Only 204 counts as success; any other code, 200 included, shows an error for that code
        // and logs the HTTP message.
        if (response.code() != 204) {
            DialogHelper.showResponseError(this.fragment.activity, response.code());
            AppLogger.log(this.fragment.className, response.message());
            return;
        }
        this.fragment.removeComment(this.position);
    }
}
