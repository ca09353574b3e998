/*
 * Handles the server reply to one incident media upload, for the item at position in the
 * fragment's media array. In every case the MenuActivity loading indicator is hidden first, so the
 * fragment's activity must be a MenuActivity. On HTTP 200 or 204 the item's device and server
 * paths are cleared, the matching photo, video or sound list is refreshed and scrolled to it, and
 * a success snackbar shows. A 401 shows an unauthenticated dialog, any other code a warning with
 * the number, and a transport failure a warning with the exception message.
 */
package app.screen;

import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.incident.IncidentMedia;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class IncidentUploadCallback implements Callback<ApiResponse<String>> {

    public final CreateIncidentAttachmentsFragment fragment;
    /**
     * The same index is used into mediaItems and for the adapter refresh and scroll on success.
     */
    public final Integer position;

    public final IncidentMedia[] mediaItems;

    public IncidentUploadCallback(CreateIncidentAttachmentsFragment fragment, IncidentMedia[] mediaItems, Integer position) {
        this.fragment = fragment;
        this.mediaItems = mediaItems;
        this.position = position;
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
        CreateIncidentAttachmentsFragment fragment = this.fragment;

        ((MenuActivity) fragment.activity).hideLoading();
        DialogHelper.showWarningMessage(fragment.activity, t.getMessage());
    }

    @Override
    public void onResponse(Call<ApiResponse<String>> callback, Response<ApiResponse<String>> response) {
        CreateIncidentAttachmentsFragment fragment = this.fragment;

        ((MenuActivity) fragment.activity).hideLoading();
        // Uses the raw HTTP status, so 204 with no body counts as success just like 200, while 201
        // falls through to the error warning.
        int statusCode = response.raw().code();
        if (statusCode == 204 || statusCode == 200) {
            mediaItems[position].setPathDevice(null);
            mediaItems[position].setPathServer(null);
            switch (mediaItems[position].getIncidentContentType()) {
                case Image:
                    fragment.photoAdapter.notifyItemChanged(position);
                    fragment.binding.rvAddPhoto.scrollToPosition(position);
                    break;
                case Video:
                    fragment.videoAdapter.notifyItemChanged(position);
                    fragment.binding.rvAddVideo.scrollToPosition(position);
                    break;
                case Sound:
                    fragment.soundAdapter.notifyItemChanged(position);
                    fragment.binding.rvAddSound.scrollToPosition(position);
                    break;
                // Content types other than Image, Video and Sound refresh no list but still get
                // the success snackbar.
                default:
                    break;
            }
            DialogHelper.showSuccessSnackbar(fragment.activity, fragment.binding.cltCoordinator, R.string.msg_save_successfully);
        } else if (statusCode == 401) {
            DialogHelper.showWarningDialog(fragment.activity, R.string.error_unauthenticated);
        } else {
            DialogHelper.showWarningMessage(fragment.activity, fragment.getString(R.string.error, statusCode));
        }
    }
}
