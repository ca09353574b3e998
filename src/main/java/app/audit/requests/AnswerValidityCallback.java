package app.audit.requests;

import app.util.DialogHelper;

import android.view.View;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;
import com.bravofen.audit.databinding.FragmentMyTaskQuestionAnswerTabBinding;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import app.audit.callbacks.AuditClickListener;

import va.b_2;
import va.d_2;
import va.u_2;

import app.common.ListUtils;

/**
 * Handles the answer validity reply. On success the question's valid flag is replaced, and the
 * save button stays visible only while the question is not valid.
 */
public final class AnswerValidityCallback implements d_2<ApiResponse<Boolean>> {
  final AnswerHolder answerFragment;

  public AnswerValidityCallback(AnswerHolder answerFragment) {
    this.answerFragment = answerFragment;
  }

  @Override
  public final void c(b_2<ApiResponse<Boolean>> call, Throwable t) {
    MyTaskQuestionAnswerActivity.class.cast(answerFragment.activity).hideLoading();
    DialogHelper.showMessage(answerFragment.activity, t.getMessage());
  }

  @Override
  public final void j(b_2<ApiResponse<Boolean>> call, u_2<ApiResponse<Boolean>> response) {
    answerFragment.activity.hideLoading();
    // Both checks on response.a must pass and a body must be present. Otherwise nothing changes
    // beyond hiding the loading indicator.
    if (response.a.c == 200 && response.a.c())
      if (response.b != null) {
        AnswerHolder.question.setValid(response.b.getData());
        ((FragmentMyTaskQuestionAnswerTabBinding) answerFragment.binding).tvAnswerSave.setVisibility(ListUtils.isTrue(AnswerHolder.question.getValid()) ? View.GONE : View.VISIBLE);
        // getData is unboxed here, so a null value throws, while ListUtils.isTrue above treats
        // null as not valid.
        int msg =
            response.b.getData() ? R.string.question_updated_notify : R.string.question_updated;
        DialogHelper.showConfirmDialog(answerFragment.activity, msg, new AuditClickListener(2, this, response));
      }
  }
}
