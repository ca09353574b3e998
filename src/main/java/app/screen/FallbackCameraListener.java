package app.screen;

import android.os.Handler;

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
        // The picture is written to the shared static captureFile on a thread named
        // "FallbackCameraThread". A later capture reuses the same file.
        File file = CreateIncidentAttachmentsFragment.captureFile;
        CalendarCellFilter calendarCellFilter = new CalendarCellFilter(this, 3);
        m8.c_2 logger = m8.f_2.a;
        // A Handler created without arguments binds to the calling thread's Looper and throws if
        // that thread has none.
        Handler handler = new Handler();
        m8.e_2 writeTask = new m8.e_2(picture.a, file, handler, calendarCellFilter);
        y8.i_2.b("FallbackCameraThread").c(writeTask);
    }
}
