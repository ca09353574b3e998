/*
 * Finishes a new-comment request. The failure path and the response path both hide the loading
 * indicator first. A 201 reply then reloads the fragment's comment list, and any other outcome
 * shows a dialog. The fragment is kept so that the dialogs and the reload use its activity.
 */
package mytask.comments;

import app.screen.ActionClickListener;
import text.StringUtils;
import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.mytask.MyTaskCommentActivity;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import java.util.Objects;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommentApiCallback implements Callback<ApiResponse<UUID>> {
    public final MyTaskCommentsFragment fragment;

    public CommentApiCallback(MyTaskCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ApiResponse<UUID>> call, Throwable throwable) {
        ((MyTaskCommentActivity) fragment.activity).hideLoading();
        // Transport failures carry no status code, so only the throwable's message is shown.
        DialogHelper.showMessage(fragment.activity, throwable.getMessage());
    }

    @Override
    public void onResponse(
            Call<ApiResponse<UUID>> call,
            Response<ApiResponse<UUID>> response
    ) {
        ((MyTaskCommentActivity) fragment.activity).hideLoading();
        var body = response.body();
        Objects.toString(body);
        var code = response.raw().code();
        if (code == 201) {
            // A 201 with a null body shows a message prefixed by the fragment's class name instead
            // of reloading.
            if (body == null) {
                DialogHelper.showMessageWithAction(
                        fragment.activity,
                        fragment.className + " Body boş",
                        new ActionClickListener(this, 4)
                );
            } else {
                var uuid = body.getData();
                Objects.toString(uuid);
                // Success refetches the whole list from the server instead of inserting the new
                // comment locally.
                fragment.fetchComments();
            }
        } else if (code == 401) {
            DialogHelper.showWarningDialog(fragment.activity, R.string.error_unauthorized);
        } else {
            // Any other status, e.g. 500, is passed as the argument of R.string.error_undefined.
            DialogHelper.showWarningMessage(
                    fragment.activity,
                    fragment.getFormattedString(R.string.error_undefined, code)
            );
        }
    }
}
