/*
 * Handles the server's reply to deleting one attachment from MediaAnswerFragment. A 200 or 204
 * status clears the slot and the matching question entry through removeAttachment. A 401 shows the
 * authorization warning dialog, and any other status shows its code in a warning message. The
 * loading indicator is hidden first on every path, failure included.
 */
package app.audit.requests;

import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeleteMediaCallback implements Callback<ApiResponse<String>> {
  final MediaAnswerFragment fragment;
  /**
   * Slot array, slot index and entry id captured when the request was made; they are passed
   * unchanged to removeAttachment.
   */
  private final AuditAttachmentsMedia[] attachments;
  private final Integer position;
  private final String attachmentId;

  public DeleteMediaCallback(MediaAnswerFragment fragment, AuditAttachmentsMedia[] attachments, Integer position, String attachmentId) {
    this.fragment = fragment;
    this.attachments = attachments;
    this.position = position;
    this.attachmentId = attachmentId;
  }

  @Override
  public final void onFailure(Call<ApiResponse<String>> call, Throwable t) {
    fragment.activity.hideLoading();
    DialogHelper.showWarningMessage(fragment.activity, t.getMessage());
  }

  @Override
  public final void onResponse(
      Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
    fragment.activity.hideLoading();
    // Only the status code is checked and the body is never read, so an empty 204 counts as
    // success.
    if (response.raw().code() == 204 || response.raw().code() == 200) {
      fragment.removeAttachment(attachments, this.position, attachmentId);
    } else if (response.raw().code() == 401) {
      DialogHelper.showWarningDialog(fragment.activity, R.string.auth_reject_reason);
    } else DialogHelper.showWarningMessage(fragment.activity, fragment.getString(R.string.response_code, response.raw().code()));
  }
}
