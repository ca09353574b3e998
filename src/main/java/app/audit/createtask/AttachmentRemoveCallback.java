/*
 * handles the server's answer to deleting one attachment slot. On success it clears the slot's
 * device and server paths, redraws that row in the adapter for the slot's media type, scrolls to
 * it and shows a success snackbar. A 401 and any other code show warnings instead. Both callbacks
 * hide the loading indicator first, so the fragment's activity has to be a MenuActivity or the
 * cast fails.
 */
package app.audit.createtask;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import app.util.DialogHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AttachmentRemoveCallback implements Callback<ApiResponse<String>> {
    public final CreateTaskAttachmentsFragment fragment;
    public final AuditAttachmentsMedia[] medias;
	public final Integer index;

    /**
     * index is unboxed wherever it is used, so a null index throws once a response or failure
     * arrives
     */
    public AttachmentRemoveCallback(CreateTaskAttachmentsFragment fragment, AuditAttachmentsMedia[] medias, Integer index) {
        this.fragment = fragment;
        this.medias = medias;
        this.index = index;
    }

    @Override
    public final void onFailure(Call<ApiResponse<String>> call, Throwable t) {
        ((MenuActivity) fragment.activity).hideLoading();
        // a network or conversion failure shows only the throwable's message; no slot is touched
        DialogHelper.showWarningMessage(fragment.activity, t.getMessage());
    }

    @Override
    public final void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
        ((MenuActivity) fragment.activity).hideLoading();
        int responseCode = response.raw().code();
        // both 200 and 204 count as success; the element stays in the array and only its two paths
        // are set to null before the row is redrawn
        if (responseCode == 204 || responseCode == 200) {
            medias[index].setPathDevice(null);
            medias[index].setPathServer(null);
			// the slot's media type picks which adapter and recycler view to refresh; a type
			// outside these four cases refreshes nothing but still gets the success snackbar
			switch (medias[index].getAttachmentMediaType()) {
                case Image:
                    fragment.photoAdapter.notifyItemChanged(index);
                    fragment.binding.rvAddPhoto.scrollToPosition(index);
                    break;
                case Video:
                    fragment.videoAdapter.notifyItemChanged(index);
                    fragment.binding.rvAddVideo.scrollToPosition(index);
                    break;
                case Sound:
                    fragment.soundAdapter.notifyItemChanged(index);
                    fragment.binding.rvAddSound.scrollToPosition(index);
                    break;
                case Other:  fragment.documentAdapter.notifyItemChanged(index);
                    fragment.binding.rvAddDocument.scrollToPosition(index);
                    break;
            }
            DialogHelper.showSuccessSnackbar(fragment.activity, fragment.binding.cltCoordinator, R.string.delete_attachment_succ);
        }else if(responseCode == 401) DialogHelper.showWarningDialog(fragment.activity, R.string.un_authorized_access_denied_error_in_web);
        else {
            // any other code, for example 500, is shown through the unhandled-error text with that
            // number filled in
            DialogHelper.showWarningMessage(fragment.activity, fragment.getString(R.string.text_unhandled_error, responseCode));
        }
    }
}
