/*
 * When the camera reports a picture, writes it into the incident attachments fragment's static
 * capture file. Completion goes to a CalendarCellFilter built with this listener and 3, and that
 * callback decides what follows the write.
 */
package app.screen;

import app.camera.CameraListenerAdapter;
import app.mytask.ui.CalendarCellFilter;

import com.otaliastudios.cameraview.PictureResult;

import java.io.File;
import java.lang.ref.WeakReference;

public final class FallbackCameraListener extends CameraListenerAdapter {

    public final CreateIncidentAttachmentsFragment fragment;

    public FallbackCameraListener(CreateIncidentAttachmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureTaken(PictureResult pictureWeak) {
        final WeakReference<PictureResult> result = new WeakReference<>(pictureWeak);
        PictureResult picture = result.get();
        if (picture == null) {
            return;
        }
        File file = CreateIncidentAttachmentsFragment.captureFile;
        CalendarCellFilter calendarCellFilter = new CalendarCellFilter(this, 3);
        // toFile answers on the calling thread's Looper and throws if that thread has none.
        picture.toFile(file, calendarCellFilter);
    }
}
