/*
 * Handles the server's reply to a submitted answer comment: it hides the loading indicator, then
 * either adds the saved comment to the comments fragment or shows an error dialog. Only HTTP 201
 * Created counts as success.
 */
package app.audit.requests;

import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;
import com.bravofen.audit.data.entity.AuditQuestionCommentRES;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback bound to one comments fragment, which supplies the activity, class name and
 * strings for the dialogs.
 */
public final class SubmitCommentCallback implements Callback<ApiResponse<AuditQuestionCommentRES>> {

    public final AnswerCommentsFragment presenter;

    public SubmitCommentCallback(AnswerCommentsFragment presenter) {
        this.presenter = presenter;
    }

    /**
     * Tamamlandı
     */
    @Override
    public void onResponse(Call<ApiResponse<AuditQuestionCommentRES>> call, Response<ApiResponse<AuditQuestionCommentRES>> response) {
        ((MyTaskQuestionAnswerActivity) this.presenter.activity).hideLoading();
        ApiResponse<AuditQuestionCommentRES> body = response.body();
        Objects.toString(body);
        // The status code comes from the raw response, and any code other than 201, including 200,
        // is shown as a server error with that code.
        int responseCode = response.raw().code();
        if (responseCode == HttpURLConnection.HTTP_CREATED) {
            // A 201 with no body shows a message whose action is a BackPressListener with mode 0.
            if (body == null) {
                DialogHelper.showMessageWithAction(this.presenter.activity,
                        this.presenter.className + " Body boş",
                        new BackPressListener(this, 0));
                return;
            }


            try {

                AuditQuestionCommentRES comment = body.getData();
                Date date = new Date();
                // The timestamp from the response envelope becomes the comment's date as
                // milliseconds since the epoch.
                date.setTime(body.getTimestamp());
                this.presenter.addComment(comment.getId(),comment.getComment(), date);

            } catch (Exception e) {
                // Any exception while reading the data or adding the comment, such as missing
                // data, shows its message with a BackPressListener in mode 1.
                DialogHelper.showMessageWithAction(this.presenter.activity, e.getMessage(),
                        new BackPressListener(this, 1));
            }
        } else {
            DialogHelper.showMessage(this.presenter.activity,
                    this.presenter.getString(R.string.message_server_error, responseCode));
        }
    }

    /**
     * Başarısız
     */
    @Override
    public void onFailure(Call<ApiResponse<AuditQuestionCommentRES>> call, Throwable t) {
        ((MyTaskQuestionAnswerActivity) this.presenter.activity).hideLoading();
        // Called when the request fails before a response arrives; the activity must be a
        // MyTaskQuestionAnswerActivity for the cast above.
        DialogHelper.showMessage(this.presenter.activity, t.getMessage());
    }
}
