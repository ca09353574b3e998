/*
 * manages the attachment tab of an audit task: four arrays of photo, sound, video and document
 * slots, each shown by its own adapter. Clicks on the add icons pass state, throttle and
 * permission checks and then open a picker. Picker results come back through onActivityResult and
 * are uploaded via onFilesReady. onUploaded writes the result into the slot at missingIndex of the
 * array chosen by the shared static mediaType. Deleting a slot goes through onMediaUpdated and a
 * confirmation dialog.
 */
package app.audit.createtask;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.adapter.AttachmentAdapter2;
import app.host.MediaPickerBase;
import app.screen.DeleteConfirmListener;
import app.util.AppUtils;
import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.custom.CameraActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.AttachmentMediaType;
import com.bravofen.audit.data.enums.StorageType;
import com.bravofen.audit.data.res.AttachmentStorage;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.databinding.FragmentCreateTaskAttachmentsBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.ui.IndexedRunnable;

public final class CreateTaskAttachmentsFragment extends MediaPickerBase<FragmentCreateTaskAttachmentsBinding> implements View.OnClickListener {
    /**
     * a null id is treated as a new audit: it skips the admin and locked-state checks and uploads
     * with an empty owner id
     */
    public AuditData auditData;
    public AuditAttachmentsMedia[] photos;
    public AuditAttachmentsMedia[] sounds;
    public AuditAttachmentsMedia[] videos;
    public AuditAttachmentsMedia[] documents;
    /**
     * one adapter per array; a slot change is shown by notifyItemChanged on the matching adapter
     * plus a scroll to the same position
     */
    public AttachmentAdapter2 photoAdapter;
    public AttachmentAdapter2 soundAdapter;
    public AttachmentAdapter2 videoAdapter;
    public AttachmentAdapter2 documentAdapter;

    @Override
    public final void loadMedia() {
        // onUploaded and the remove callback index into these arrays, so they have to be filled
        // here before either runs
        photos = auditData.getMediaPhoto();
        sounds = auditData.getMediaSound();
        videos = auditData.getMediaVideo();
        documents = auditData.getMediaOther();
    }

    @Override
    public final void bindClickListeners() {
        // an existing audit gets working add icons only for an organization admin; a new audit
        // always gets them
        if (auditData.getId() != null && !AppConfig.isOrganizationAdmin()) return;
        binding.ivAddPhoto.setOnClickListener(this);
        binding.ivAddSound.setOnClickListener(this);
        binding.ivAddVideo.setOnClickListener(this);
        binding.ivAddDocument.setOnClickListener(this);
    }

    @Override
    public final void scheduleInitialLayout() {
        // posted, so the IndexedRunnable runs on the UI thread after the work already queued
        // rather than during this call
        binding.ivAddPhoto.post(new IndexedRunnable(this, 10));
    }

    @Override
    public final void onFilesReady(List<File> files) {
        // the audit id is sent as the owner of the upload; an unsaved audit sends an empty string
        // instead of null
        uploadFiles(files, StorageType.AUDIT_ATTACHMENT, auditData.getId() == null ? "" : auditData.getId());
    }

    @Override
    public final void onClick(View view) {
        // finished or cancelled audits can no longer be changed
        if (auditData.getId() != null) {
            switch (auditData.getLastState()) {
                case Done:
                case Cancel:
                    return;
                default:
                    break;
            }
        }
        // checks run in this order: locked state, click throttle, then add permission, so a locked
        // audit never shows the permission warning
        if (!AppUtils.isClickAllowed()) return;
        if (!Authorizations.isAdd(((MenuActivity) activity).authorizations.getPota())) {
            DialogHelper.showWarningDialog(activity, R.string.err_no_access_to_pr);
            return;
        }
        switch (view.getId()) {
            case R.id.ivAddPhoto:
                // checkMediaLimit decides on the photo array before any dialog opens; when it
                // returns false nothing is shown
                if (!checkMediaLimit(photos)) return;
                // the two AttachmentPickerListener instances serve the dialog's two choices; photo
                // uses actions 0 and 1, sound 2 and 3, video 4 and 5
                DialogHelper.showAttachmentChoice(activity,
                        R.drawable.ic_attachment_photo, getString(R.string.choose_photo_dialog_title),
                        R.drawable.ic_photo, new AttachmentPickerListener(this, 0), new AttachmentPickerListener(this, 1));
                break;
            case R.id.ivAddVideo:
                if (!checkMediaLimit(videos)) return;
                // mediaType is a static field of MediaPickerBase, set before the picker opens,
                // because onUploaded reads it later to choose which array gets the uploaded file
                MediaPickerBase.mediaType = AttachmentMediaType.Video;
                DialogHelper.showAttachmentChoice(activity,
                        R.drawable.ic_attachment_video, getString(R.string.choose_video_dialog_title),
                        R.drawable.ic_photo, new AttachmentPickerListener(this, 4), new AttachmentPickerListener(this, 5));
                break;
            case R.id.ivAddSound:
                if (!checkMediaLimit(sounds)) return;
                MediaPickerBase.mediaType = AttachmentMediaType.Sound;
                DialogHelper.showAttachmentChoice(activity,
                        R.drawable.ic_attachment_music, getString(R.string.choose_audio_dialog_title),
                        R.drawable.ic_music, new AttachmentPickerListener(this, 2), new AttachmentPickerListener(this, 3));
                break;
            case R.id.ivAddDocument:
                if (!checkMediaLimit(documents)) return;
                MediaPickerBase.mediaType = AttachmentMediaType.Other;
                // documents skip the choice dialog and open the picker for any MIME type
                pickFromGallery("*/*", false);
                break;
        }
    }

    @Override
    public final void onMediaUpdated(Integer position, AuditAttachmentsMedia[] medias) {
        // the same gates as adding, applied to deleting: an existing audit only for admins and
        // never in the Done or Cancel state, then the delete permission
        if (auditData.getId() != null && !AppConfig.isOrganizationAdmin()) return;
        if (auditData.getId() != null) {
            switch (auditData.getLastState()) {
                case Done:
                case Cancel:
                    return;
                default:
                    break;
            }
        }
        if (Authorizations.isDelete(((MenuActivity) activity).authorizations.getPota())) {
            // the array and position go to DeleteConfirmListener with action 3; the second button
            // gets no listener
            DialogHelper.showTwoButtonDialog(activity, R.drawable.e_warning, R.string.dialog_question, R.string.delete, new DeleteConfirmListener(this, medias, position, 3), null);
        } else DialogHelper.showWarningDialog(activity, R.string.err_no_access_to_pr);
    }

    @Override
    public final void onUploaded(File file, AttachmentStorage result) {
        result.getId();
        result.getLink();
        Objects.toString(result.getAuditAttachmentType());
        // missingIndex from the base class is the slot being filled; for example, with mediaType
        // Video and missingIndex 2, videos[2] gets the local path and server link, and row 2 of
        // the video list is redrawn and scrolled to
        switch (mediaType) {
            case Image:
                photos[missingIndex].setPathDevice(file.getAbsolutePath());
                photos[missingIndex].setPathServer(result.getLink());
                photoAdapter.notifyItemChanged(missingIndex);
                binding.rvAddPhoto.scrollToPosition(missingIndex);
                break;
            case Video:
                videos[missingIndex].setPathDevice(file.getAbsolutePath());
                videos[missingIndex].setPathServer(result.getLink());
                videoAdapter.notifyItemChanged(missingIndex);
                binding.rvAddVideo.scrollToPosition(missingIndex);
                break;
            case Sound:
                sounds[missingIndex].setPathDevice(file.getAbsolutePath());
                sounds[missingIndex].setPathServer(result.getLink());
                soundAdapter.notifyItemChanged(missingIndex);
                binding.rvAddSound.scrollToPosition(missingIndex);
                break;
            case Other:
                documents[missingIndex].setPathDevice(file.getAbsolutePath());
                documents[missingIndex].setPathServer(result.getLink());
                documentAdapter.notifyItemChanged(missingIndex);
                binding.rvAddDocument.scrollToPosition(missingIndex);
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // only RESULT_OK results are handled; a cancelled pick leaves every slot unchanged
        if (resultCode == Activity.RESULT_OK) {
            // 9000 results hold picked URIs, 9002 compresses the file CameraActivity left in
            // outputFile, and 9003 results carry a file path; any other request code is ignored
            if (requestCode == 9000) {
                if (data == null) return;
                // several picked files arrive as clip data, a single one as data
                ArrayList<Uri> uris = new ArrayList<>();
                if (data.getClipData() != null) {
                    ClipData clipData = data.getClipData();
                    // each clip item adds one URI in item order, so three picked files give a list
                    // of three handled in one call
                    for (int i = 0; i < clipData.getItemCount(); i++)
                        uris.add(clipData.getItemAt(i).getUri());
                    handleSelectedUris(uris);
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                    handleSelectedUris(uris);
                }
            } else if (requestCode == 9002)
                compressVideo(CameraActivity.outputFile);
            else if (requestCode == 9003) {
                if (data != null) {
                    String path = data.getStringExtra("PATH");
                    // the path extra is uploaded straight away as a one-file list, without going
                    // through handleSelectedUris
                    if (path != null) onFilesReady(Collections.singletonList(new File(path)));
                }
            }
        }
    }
}
