package app.screen;

import app.host.FilesPickedListener;
import app.tasks.CompressVideoTask;
import app.util.DialogHelper;

import com.bravofen.audit.R;

import java.io.File;

/**
 * Told when a captured image was shrunk or a video compressed; the result goes into the next free
 * slot of the incident attachments.
 */
public final class MediaProcessedCallback implements FilesPickedListener, CompressVideoTask.Callback {
    public final CreateIncidentAttachmentsFragment fragment;

    public MediaProcessedCallback(CreateIncidentAttachmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilesPicked(File[] files) {
        fragment.activity.hideLoading();
        if (files != null && files[0] != null) {
            fragment.attachFile(files[0]);
        } else {
            DialogHelper.showWarningDialog(fragment.activity, R.string.msg_no_media);
        }
    }

    @Override
    public void onCompressed(String path) {
        fragment.activity.hideLoading();
        if (path != null) {
            fragment.attachFile(new File(path));
        } else {
            DialogHelper.showWarningDialog(fragment.activity, R.string.msg_no_media);
        }
    }
}
