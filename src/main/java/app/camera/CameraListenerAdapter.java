package app.camera;

import com.otaliastudios.cameraview.CameraListener;

/**
 * The app's camera result listener: callers override only the results they take (a picture or a
 * video); every other camera event is ignored.
 */
public abstract class CameraListenerAdapter extends CameraListener {
}
