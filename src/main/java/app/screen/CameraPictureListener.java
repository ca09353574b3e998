/*
 * Passes a finished video recording to the incident attachments fragment as the shared static
 * capture file, not as anything taken from the result. The result only decides whether the handoff
 * happens at all.
 */
package app.screen;

import app.camera.CameraListenerAdapter;

import com.otaliastudios.cameraview.VideoResult;

import java.io.File;
import java.lang.ref.WeakReference;

public final class CameraPictureListener extends CameraListenerAdapter {

    public final CreateIncidentAttachmentsFragment fragment;

    public CameraPictureListener(CreateIncidentAttachmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoTaken(VideoResult videoWeak) {
        final WeakReference<VideoResult> result = new WeakReference<>(videoWeak);
        VideoResult video = result.get();
        if (video == null) {
            return;
        }
        File file = CreateIncidentAttachmentsFragment.captureFile;
        fragment.handleVideo(file);
    }
}
