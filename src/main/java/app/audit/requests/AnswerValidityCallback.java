/*
 * Handles the server's reply to a validity check on the current audit question. A failure hides
 * the activity's loading indicator and shows the error text. A 200 reply with a body stores the
 * returned flag on AuditFormFragment.currentQuestion and hides the save control when the flag is
 * true. It then opens a confirm dialog whose message depends on the flag.
 */
package app.audit.requests;

import app.util.DialogHelper;

import android.view.View;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;
import com.bravofen.audit.databinding.FragmentMyTaskQuestionAnswerTabBinding;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import app.audit.callbacks.AuditClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.ListUtils;

public final class AnswerValidityCallback implements Callback<ApiResponse<Boolean>> {
  /**
   * Fragment whose activity shows loading and dialogs and whose binding holds the save control.
   */
  public final AuditFormFragment answerFragment;

  public AnswerValidityCallback(AuditFormFragment answerFragment) {
    this.answerFragment = answerFragment;
  }

  @Override
  public final void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
    ((MyTaskQuestionAnswerActivity) answerFragment.activity).hideLoading();
    DialogHelper.showMessage(answerFragment.activity, t.getMessage());
  }

  @Override
  public final void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
    answerFragment.activity.hideLoading();
    // Both checks on response.raw() must pass and a body must be present. Otherwise nothing changes
    // beyond hiding the loading indicator.
    if (response.raw().code() == 200 && response.raw().isSuccessful())
      if (response.body() != null) {
        // The raw Boolean is stored as is, so a null reply leaves the question's valid flag null
        // rather than false.
        AuditFormFragment.currentQuestion.setValid(response.body().getData());
        ((FragmentMyTaskQuestionAnswerTabBinding) answerFragment.binding).tvAnswerSave.setVisibility(ListUtils.isTrue(AuditFormFragment.currentQuestion.getValid()) ? View.GONE : View.VISIBLE);
        // getData is checked with ListUtils.isTrue here as above, so null is treated as not
        // valid.
        int msg =
            ListUtils.isTrue(response.body().getData()) ? R.string.question_updated_notify : R.string.question_updated;
        // The dialog's action is AuditClickListener with code 2, which gets this callback and the
        // response so it can act on the same reply.
        DialogHelper.showConfirmDialog(answerFragment.activity, msg, new AuditClickListener(2, this, response));
      }
  }
}
