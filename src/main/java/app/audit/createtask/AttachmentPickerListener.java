/*
 * Starts one of six ways to add an attachment to a task, chosen by the variant fixed at
 * construction: camera photo, gallery image, sound recording, audio file, camera video or video
 * file. Each path hands off to the host fragment or a started activity, whose results return to
 * the host.
 */
package app.audit.createtask;

import android.content.Intent;
import android.view.View;

import com.bravofen.audit.activity.custom.SoundRecorderActivity;
import com.bravofen.audit.data.enums.AttachmentMediaType;

import app.host.MediaPickerBase;

public final class AttachmentPickerListener implements View.OnClickListener {
    public final CreateTaskAttachmentsFragment host;
    public final int variant;

    public AttachmentPickerListener(CreateTaskAttachmentsFragment host, int i) {
        this.variant = i;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (variant) {
            case 0:
                // Only the two image paths set the shared static media type before starting; the
                // audio and video paths leave whatever value it already held.
                MediaPickerBase.mediaType = AttachmentMediaType.Image;
                host.captureImage();
                break;
            case 1:
                MediaPickerBase.mediaType = AttachmentMediaType.Image;
                host.pickFromGallery("image/*", false);
                break;
            case 2:
                // The recorder activity is started with request code 9003, so its result reaches
                // the host's activity-result callback under that code.
                host.startActivityForResult(new Intent(host.context, SoundRecorderActivity.class), 9003);
                break;
            case 3:
                host.pickFromGallery("audio/*", false);
                break;
            case 4:
                host.captureVideo();
                break;
            default:
                host.pickFromGallery("video/*", false);
                break;
        }
    }
}
