/*
 * Attachment tab for a task: loadMedia copies the photo, sound, video and other media arrays from
 * the shared TaskDetailFragment.auditData into fields, and onDataReady posts TaskDispatcher action
 * 5 on the add-photo view. onActivityResult routes successful results by request code to the base
 * class's handling: picked uris, a file path extra, or the camera output video.
 */
package app.audit.callbacks;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import app.adapter.AttachmentAdapter2;
import app.audit.archive.TaskDispatcher;
import app.host.MediaPickerBase;

import com.bravofen.audit.activity.custom.CameraActivity;
import com.bravofen.audit.data.res.AttachmentStorage;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;
import com.bravofen.audit.databinding.FragmentMyTaskAttachmentBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyTaskAttachmentFragment extends MediaPickerBase<FragmentMyTaskAttachmentBinding> {
    /**
     * Filled only by loadMedia, so they are null until it runs.
     */
    public AuditAttachmentsMedia[] photos, sounds, videos, otherMedia;
    public AttachmentAdapter2 soundAdapter, photoAdapter, videoAdapter, otherMediaAdapter;

    @Override
    public final void onFilesReady(List<File> files) {

    }

    @Override
    public final void loadMedia() {
        this.photos = TaskDetailFragment.auditData.getMediaPhoto();
        this.sounds = TaskDetailFragment.auditData.getMediaSound();
        this.videos = TaskDetailFragment.auditData.getMediaVideo();
        this.otherMedia = TaskDetailFragment.auditData.getMediaOther();
    }

    @Override
    public final void onDataReady() {
        // Posting queues the work on the view's message queue, so it runs after the current pass
        // instead of inside onDataReady.
        binding.ivAddPhoto.post(new TaskDispatcher(this, 5));
    }

    @Override
    public final void onMediaUpdated(Integer integer, AuditAttachmentsMedia[] mediaResources) {
    }

    @Override
    public final void onUploaded(File file, AttachmentStorage attachmentStorage) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result, including cancelled ones, before the RESULT_OK filter
        // below.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 9000: {
                    // One or several picked items, either as clip data or as a single uri
                    if (data == null) {
                        return;
                    }
                    final ArrayList<Uri> uris = new ArrayList<>();
                    final ClipData clipData;
                    // When clip data is present the single data uri is ignored; with neither,
                    // nothing is handled.
                    if ((clipData = data.getClipData()) != null) {
                        for (int i = 0; i < clipData.getItemCount(); ++i) {
                            uris.add(clipData.getItemAt(i).getUri());
                        }

                        handleSelectedUris(uris);
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                        handleSelectedUris(uris);
                    }
                    break;
                }
                case 2: {
                    String path;
                    // Request 2 needs a "PATH" string extra; a missing intent or extra is skipped
                    // without any message.
                    if (data != null && (path = data.getStringExtra("PATH")) != null) {
                        onFilesReady(Collections.singletonList(new File(path)));
                    }
                    break;
                }
                case 1: {
                    // Request 1 reads the file from CameraActivity's static outputFile, not from
                    // the result intent, so that field must be set before the camera returns.
                    File path = CameraActivity.outputFile;
                    compressVideo(path);
                    break;
                }
            }
        }
    }
}
