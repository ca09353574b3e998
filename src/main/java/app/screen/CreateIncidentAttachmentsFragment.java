/*
 * Collects photo, sound and video attachments into fixed slot arrays read from recordData. A pick
 * or capture comes back through onActivityResult, which turns it into a File and routes it by the
 * static pendingMediaType: images go through an async task, videos are measured and possibly
 * compressed, and other files go straight to attachFile. attachFile writes the path into the slot
 * at selectedIndex, which validateMedia sets, and refreshes that adapter row. Because captureFile
 * and pendingMediaType are static, they outlive any one instance and must be set before the result
 * arrives.
 */
package app.screen;

import app.util.DialogHelper;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.MimeTypeMap;

import app.host.BaseBindingFragment;
import app.audit.archive.TaskDispatcher;
import app.adapter.IncidentMediaAdapter;
import files.MimeTypes;
import app.tasks.CompressVideoTask;
import app.tasks.ToggleCallbacks;
import constants.AppConstants;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.enums.IncidentContentType;
import com.bravofen.audit.data.req.incident.RecordIncidentData;
import com.bravofen.audit.data.res.incident.IncidentMedia;
import com.bravofen.audit.databinding.FragmentCreateIncidentAttachmentsBinding;

import java.io.File;
import java.util.Objects;

public final class CreateIncidentAttachmentsFragment extends BaseBindingFragment<FragmentCreateIncidentAttachmentsBinding> {
    /**
     * Video handed to handleVideo; compressVideo always reads its input from here, not from its
     * caller's argument.
     */
    public static File captureFile;
    /**
     * Chooses the branch in onActivityResult and the array in attachFile; attachFile throws
     * NullPointerException when it is null, as any switch on a null enum does.
     */
    public static IncidentContentType pendingMediaType;
    public IncidentMedia[] photos;
    public IncidentMedia[] sounds;
    public IncidentMedia[] videos;
    public IncidentMediaAdapter photoAdapter;
    public IncidentMediaAdapter soundAdapter;
    public IncidentMediaAdapter videoAdapter;
    /**
     * Slot that the next attachFile writes into, in whichever of the three arrays matches
     * pendingMediaType.
     */
    public int selectedIndex;

    public final RecordIncidentData recordData;

    public CreateIncidentAttachmentsFragment(RecordIncidentData recordData) {
        this.recordData = recordData;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped with no message.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    handleVideo(captureFile);
                    break;
                }
                case 2: {
                    if (data != null) {
                        // Request 2 expects the file path in the PATH extra; a missing intent or
                        // extra is ignored.
                        String filePath = data.getStringExtra("PATH");
                        if (filePath != null) {
                            File file = new File(filePath);
                            attachFile(file);
                        }
                    }
                    break;
                }
                case 9000: {
                    if (data != null && data.getData() != null) {
                        Objects.toString(data.getData());
                        try {
                            Uri uri = data.getData();
                            // The content is copied into a temp file whose extension comes from
                            // the MIME type the resolver reports; any failure in this block,
                            // including the copy, ends in the select_failed dialog.
                            String mime = activity.getContentResolver().getType(uri);
                            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
                            File file = MimeTypes.createTempFile(ext);
                            MimeTypes.copy(uri, file);
                            if (pendingMediaType == IncidentContentType.Image) {
                                handleImage(file);
                            } else if (pendingMediaType == IncidentContentType.Video) {
                                // Set before handleVideo because compressVideo reads captureFile
                                // rather than the file passed in.
                                captureFile = file;
                                handleVideo(file);
                            } else {
                                attachFile(file);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                            DialogHelper.showWarningDialog(activity, R.string.select_failed);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void bindData() {
        photos = recordData.getMediaPhoto();
        sounds = recordData.getMediaSound();
        videos = recordData.getMediaVideo();
    }

    @Override
    public final void setupListeners() {
        // Listener kinds 0, 4 and 5 belong to the photo, sound and video buttons.
        binding.ivAddPhoto.setOnClickListener(new AttachmentClickListener(this, 0));
        binding.ivAddSound.setOnClickListener(new AttachmentClickListener(this, 4));
        binding.ivAddVideo.setOnClickListener(new AttachmentClickListener(this, 5));
    }

    @Override
    public final void setupViews() {
        binding.ivAddPhoto.post(new TaskDispatcher(this, 3));
    }

    public final void handleVideo(File outputFile) {
        MediaMetadataRetriever m = new MediaMetadataRetriever();
        try {
            // A missing width or height makes parseInt throw NumberFormatException, which this
            // method does not catch.
            m.setDataSource(outputFile.getAbsolutePath());

            int width = Integer.parseInt(m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int rotate = rotation != null ? Integer.parseInt(rotation) : 0;
            String bitrateValue = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            long bitrate = bitrateValue != null ? Long.parseLong(bitrateValue) : 0L;
            int maxAttachments = AppConstants.mediaSlots;
            // Videos larger than 1280 px are always scaled down; smaller ones only when forced.
            if (1280 < width || 1280 < height) {
                compressVideo(1280, 720);
            } else if (AppConstants.alwaysCompressVideo) {
                // Forced compression divides the 1280x720 target by 1.20 and truncates: 1280 /
                // 1.20 = 1066.67 gives 1066, and 720 / 1.20 = 600.
                compressVideo((int) (1280 / 1.20f), (int) (720 / 1.20f));
            } else {
                // Within bounds and not forced, the original file is attached unchanged.
                attachFile(outputFile);
            }
        } finally {
            try {
                // Released in finally so the retriever is freed even when parsing throws; an error
                // from release itself is swallowed.
                m.release();
            } catch (Exception ignored) {
            }
        }
    }

    public final void handleImage(File outputFile) {
        if (outputFile != null) {
            ((MenuActivity) activity).showLoading(getString(R.string.incident_image_cropping_loading),"loading_ex.json");
            ToggleCallbacks compressTask = new ToggleCallbacks();
            // enabled and isPng are static, so they are set on the class, not on compressTask,
            // just before it runs; isPng is true when the path contains png anywhere, not only in
            // the extension.
            ToggleCallbacks.enabled = false;
            ToggleCallbacks.isPng = outputFile.getAbsolutePath().contains("png");
            compressTask.callback = new MediaProcessedCallback(this);
            // Runs on the shared thread pool; MediaProcessedCallback receives the outcome for this
            // fragment.
            compressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, outputFile);
        } else {
            DialogHelper.showWarningDialog(activity, R.string.msg_no_media);
        }
    }

    public final void compressVideo(int width, int height) {
        String videoFilePath = captureFile.getAbsolutePath();
        String compressedVideoFilePath = MimeTypes.newVideoPath();
        // Integer division: videoSizePercentage 25 gives 2 Mbps and 40 gives 4 Mbps; 10 or less falls
        // back to 2 Mbps.
        int bitsPerSec = AppConstants.videoSizePercentage > 10 ? AppConstants.videoSizePercentage / 10 : 2;
        ((MenuActivity) activity).showDefaultLoading();
        // bitsPerSec is in Mbps, so 2 becomes 2,000,000 bits per second.
        CompressVideoTask compressVideoTask = new CompressVideoTask(width, height, bitsPerSec * 1000000);
        compressVideoTask.callback = new MediaProcessedCallback(this);
        // Input is captureFile and output is a fresh path from MimeTypes.newVideoPath; the result
        // comes back through MediaProcessedCallback.
        compressVideoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, videoFilePath, compressedVideoFilePath);
    }

    public final boolean validateMedia(IncidentMedia[] mediaArray) {
        // Counts filled slots and remembers an empty slot for the next attachment.
        int length = 0;
        // Every element must be non-null since getPathDevice is called on it. selectedIndex takes
        // the count of filled slots seen before the last empty one, so with filled slots first it
        // is the first free index: [A, B, empty, empty] gives 2.
        for (IncidentMedia media : mediaArray) {
            if (media.getPathDevice() == null) {
                selectedIndex = length;
            } else {
                length++;
            }
        }
        int maxAttachments = AppConstants.mediaSlots;
        // More than 10 filled slots shows the maximum warning and refuses.
        if (length > 10) {
            DialogHelper.showWarningMessage(activity, activity.getString(R.string.msg_max_image, 10));
            return false;
        }
        // Any empty slot allows another attachment; a full array, or one of length 0, shows the
        // limit message, refuses and leaves selectedIndex unchanged.
        if (length < mediaArray.length) {
            return true;
        }
        DialogHelper.showWarningMessage(activity, getString(R.string.msg_num_incident_etc, 10));
        return false;
    }

    public final void attachFile(File f) {
        // Only the slot at selectedIndex is written and only that adapter row refreshed before
        // scrolling to it; the matching adapter must already be set.
        switch (pendingMediaType) {
            case Image: {
                photos[selectedIndex].setPathDevice(f.getAbsolutePath());
                photoAdapter.notifyItemChanged(selectedIndex);
                binding.rvAddPhoto.scrollToPosition(selectedIndex);
                break;
            }
            case Video: {
                videos[selectedIndex].setPathDevice(f.getAbsolutePath());
                videoAdapter.notifyItemChanged(selectedIndex);
                binding.rvAddVideo.scrollToPosition(selectedIndex);
                break;
            }
            case Sound: {
                sounds[selectedIndex].setPathDevice(f.getAbsolutePath());
                soundAdapter.notifyItemChanged(selectedIndex);
                binding.rvAddSound.scrollToPosition(selectedIndex);
                break;
            }
        }
    }

    public final void pickFile(String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        // Request code 9000 sends the result into the content-copy branch of onActivityResult.
        startActivityForResult(Intent.createChooser(intent, requireContext().getString(R.string.picker_chooser_title)), 9000);
    }
}
