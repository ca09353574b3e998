/*
 * One listener class serves both the three add buttons and the six source choices, branching on
 * kind in onClick. A button kind first passes the click throttle and the fragment's free-slot
 * check, then records the media type in a static field of the fragment. It then shows a choice
 * dialog whose two options are new listeners of source kinds. A source kind picks a file by MIME
 * filter, starts the sound recorder for a result, or creates the static captureFile before
 * starting a camera. Results come back later through activity results or the listener objects set
 * on CameraActivity's static fields.
 */
package app.screen;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import app.util.AppUtils;
import app.util.DialogHelper;
import constants.AppConstants;
import files.MimeTypes;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.custom.CameraActivity;
import com.bravofen.audit.activity.custom.SoundRecorderActivity;
import com.bravofen.audit.data.enums.IncidentContentType;
import com.otaliastudios.cameraview.controls.Mode;

/**
 * Add buttons of the incident attachment step. Kinds 0, 4 and 5 are the photo, sound and video
 * buttons: each checks for a free slot, sets the fragment's pendingMediaType and offers two sources;
 * the other kinds are those sources.
 * <ul>
 * <li>1: in-app camera photo, 2: image from the gallery</li>
 * <li>3: sound recorder (request 2), 6: audio file</li>
 * <li>7: camera video (in-app camera, or the system camera under request 1), 8: video from the gallery</li>
 * </ul>
 */
public final class AttachmentClickListener implements View.OnClickListener {
    /**
     * Host screen that holds the media lists and the activity used to start intents; its static
     * pendingMediaType and captureFile are also set from here.
     */
    public final CreateIncidentAttachmentsFragment fragment;
    /**
     * Selects the branch in onClick, using the mapping given in the class comment.
     */
    public final int kind;

    public AttachmentClickListener(CreateIncidentAttachmentsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CreateIncidentAttachmentsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // A throttled click or a photo list with no free slot ends here, before
                // pendingMediaType changes.
                if (!AppUtils.isClickAllowed() || !fragment.validateMedia(fragment.photos)) return;
                // Set before the dialog, so a file returned by either source is treated as an
                // image.
                CreateIncidentAttachmentsFragment.pendingMediaType = IncidentContentType.Image;
                DialogHelper.showAttachmentChoice(fragment.activity, R.drawable.ic_attachment_photo,
                        fragment.getString(R.string.choose_photo_dialog_title), R.drawable.ic_photo,
                        new AttachmentClickListener(fragment, 1), new AttachmentClickListener(fragment, 2));
                break;
            case 1:
                // The picture is written to captureFile and handed to handleImage by the listener.
                CreateIncidentAttachmentsFragment.captureFile = MimeTypes.createImageFile();
                // CameraActivity takes its settings from static fields, so all three must be set
                // before startActivity, and a later capture overwrites them.
                CameraActivity.captureMode = Mode.PICTURE;
                CameraActivity.outputFile = CreateIncidentAttachmentsFragment.captureFile;
                // FallbackCameraListener is the in-app camera's listener for photos.
                CameraActivity.resultListener = new FallbackCameraListener(fragment);
                fragment.startActivity(new Intent(fragment.activity, CameraActivity.class));
                break;
            case 2:
                // pendingMediaType, set in case 0, tells the fragment what the picked file is.
                fragment.pickFile("image/*");
                break;
            case 3:
                // The recorder answers with the clip's path in the "PATH" extra.
                fragment.startActivityForResult(new Intent(fragment.activity, SoundRecorderActivity.class), 2);
                break;
            case 4:
                // Same gating as case 0, but checked against the sound list.
                if (!AppUtils.isClickAllowed() || !fragment.validateMedia(fragment.sounds)) return;
                CreateIncidentAttachmentsFragment.pendingMediaType = IncidentContentType.Sound;
                DialogHelper.showAttachmentChoice(fragment.activity, R.drawable.ic_attachment_music,
                        fragment.getString(R.string.choose_audio_dialog_title), R.drawable.ic_music,
                        new AttachmentClickListener(fragment, 3), new AttachmentClickListener(fragment, 6));
                break;
            case 5:
                if (!AppUtils.isClickAllowed() || !fragment.validateMedia(fragment.videos)) return;
                CreateIncidentAttachmentsFragment.pendingMediaType = IncidentContentType.Video;
                DialogHelper.showAttachmentChoice(fragment.activity, R.drawable.ic_attachment_video,
                        fragment.getString(R.string.choose_video_dialog_title), R.drawable.ic_photo,
                        new AttachmentClickListener(fragment, 7), new AttachmentClickListener(fragment, 8));
                break;
            case 6:
                fragment.pickFile("audio/*");
                break;
            case 7:
                // Both cameras record into captureFile, which handleVideo then reads.
                CreateIncidentAttachmentsFragment.captureFile = MimeTypes.createTempFile(".mp4");
                // This flag picks between the in-app camera and the system camera intent.
                if (!AppConstants.defaultDeviceCamera) {
                    CameraActivity.captureMode = Mode.VIDEO;
                    CameraActivity.outputFile = CreateIncidentAttachmentsFragment.captureFile;
                    // Video from the in-app camera reports to CameraPictureListener, while photos
                    // in case 1 use FallbackCameraListener.
                    CameraActivity.resultListener = new CameraPictureListener(fragment);
                    fragment.startActivity(new Intent(fragment.activity, CameraActivity.class));
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // Quality 1 asks the system camera for high quality, and the duration limit is
                    // given in seconds.
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, AppConstants.videoMaxTimeSeconds);
                    // The system camera writes into captureFile through a content URI from the
                    // FileProvider whose authority is the package name plus the provider_name
                    // string.
                    Uri uri = FileProvider.getUriForFile(fragment.activity,
                            fragment.activity.getPackageName() + fragment.getString(R.string.provider_name),
                            CreateIncidentAttachmentsFragment.captureFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // Request code 1 marks a system camera video when the result comes back to the
                    // fragment.
                    fragment.startActivityForResult(intent, 1);
                }
                break;
            default:
                // Reached by kind 8 and by any other value; each opens a video picker.
                fragment.pickFile("video/*");
                break;
        }
    }
}
