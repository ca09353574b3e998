/*
 * Stands in for the camera hardware under CameraView (com.otaliastudios:cameraview, served), which
 * activity_camera names through this view. Under Robolectric there is neither a camera nor a preview
 * surface, so its engine captures what a test or the start command puts in `picture` (a JPEG: a
 * picture comes back as its bytes) and `video` (a clip: a video, once its recording stops, comes back
 * as a copy of it, described to the platform's metadata reader as the recorder describes its clips).
 * The preview shows the picture as the camera's frame.
 */
package camera;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.location.Location;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.engine.CameraBaseEngine;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.frame.ByteBufferFrameManager;
import com.otaliastudios.cameraview.frame.FrameManager;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.metering.MeteringRegions;
import com.otaliastudios.cameraview.preview.CameraPreview;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;

public class StandInCameraView extends CameraView {
    public static File picture;
    public static File video;

    public StandInCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always builds a FileEngine and ignores the engine argument, where CameraView builds a
     * Camera1 or Camera2 engine from it, so no camera device is ever opened.
     */
    @Override
    protected CameraEngine instantiateCameraEngine(Engine engine, CameraEngine.Callback callback) {
        return new FileEngine(callback);
    }

    /**
     * Ignores the preview kind, where CameraView picks a surface, texture or GL preview from it;
     * this one is a plain image view showing the fed picture.
     */
    @Override
    protected CameraPreview instantiatePreview(Preview preview, Context context, ViewGroup container) {
        return new FramePreview(context, container);
    }

    /** The camera's frame: the fed picture in an image view, with a surface from the start. */
    static final class FramePreview extends CameraPreview<ImageView, Void> {
        FramePreview(Context context, ViewGroup parent) {
            super(context, parent);
            // Real previews report their surface only once the platform has created it; this one
            // counts as ready, at 640x480, as soon as it is constructed.
            dispatchOnSurfaceAvailable(640, 480);
        }

        @Override
        protected ImageView onCreateView(Context context, ViewGroup parent) {
            ImageView view = new ImageView(context);
            if (picture != null) view.setImageBitmap(BitmapFactory.decodeFile(picture.getAbsolutePath()));
            parent.addView(view);
            return view;
        }

        @Override
        public View getRootView() {
            return getView();
        }

        @Override
        public Void getOutput() {
            return null;
        }

        @Override
        public Class<Void> getOutputClass() {
            return Void.class;
        }
    }

    /** Opens at once and takes the fed files as what the lens saw. */
    static final class FileEngine extends CameraBaseEngine {
        FileEngine(CameraEngine.Callback callback) {
            super(callback);
        }

        @Override
        protected void onTakePicture(PictureResult.Stub stub, boolean doMetering) {
            try {
                stub.data = Files.readAllBytes(picture.toPath());
                stub.format = PictureFormat.JPEG;
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(stub.data, 0, stub.data.length, bounds);
                stub.size = new Size(bounds.outWidth, bounds.outHeight);
                onPictureResult(stub, null);
            } catch (IOException | RuntimeException noPicture) {
                onPictureResult(null, noPicture);
            }
        }

        @Override
        protected void onTakePictureSnapshot(PictureResult.Stub stub, AspectRatio ratio, boolean doMetering) {
            onTakePicture(stub, doMetering);
        }

        /** The clip being recorded, written when its recording stops. */
        private VideoResult.Stub recording;

        @Override
        protected void onTakeVideo(VideoResult.Stub stub) {
            stub.size = mCaptureSize;
            recording = stub;
        }

        @Override
        protected void onStopVideo() {
            VideoResult.Stub stub = recording;
            recording = null;
            if (stub == null) {
                return;
            }
            try {
                Files.copy(video.toPath(), stub.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                describe(stub);
                onVideoResult(stub, null);
            } catch (IOException | ReflectiveOperationException | RuntimeException noVideo) {
                onVideoResult(null, noVideo);
            }
        }

        /**
         * What the recorder writes into a clip for the platform's metadata reader: its size, rotation and bit
         * rate (the one asked for, else CameraView's own estimate, 0.07 bits a pixel a frame). Under Robolectric
         * that reader is its shadow, which knows a file by what is registered for its path.
         */
        private static void describe(VideoResult.Stub stub) throws ReflectiveOperationException {
            Method add = Class.forName("org.robolectric.shadows.ShadowMediaMetadataRetriever")
                    .getMethod("addMetadata", String.class, int.class, String.class);
            int width = stub.size.getWidth();
            int height = stub.size.getHeight();
            int rate = stub.videoBitRate > 0 ? stub.videoBitRate
                    : (int) (0.07f * width * height * (stub.videoFrameRate > 0 ? stub.videoFrameRate : 30));
            int[] keys = {MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, MediaMetadataRetriever.METADATA_KEY_BITRATE};
            int[] values = {width, height, stub.rotation, rate};
            for (int i = 0; i < keys.length; i++) {
                add.invoke(null, stub.file.getAbsolutePath(), keys[i], String.valueOf(values[i]));
            }
        }

        @Override
        protected void onTakeVideoSnapshot(VideoResult.Stub stub, AspectRatio ratio) {
            onTakeVideo(stub);
        }

        @Override
        protected Task<CameraOptions> onStartEngine() {
            CameraOptions options = new CameraOptions() {
            };
            getCallback().dispatchOnCameraOpened(options);
            return Tasks.forResult(options);
        }

        @Override
        protected Task<Void> onStartBind() {
            mCaptureSize = new Size(640, 480);
            mPreviewStreamSize = mCaptureSize;
            return Tasks.forResult(null);
        }

        @Override
        protected Task<Void> onStartPreview() {
            return Tasks.forResult(null);
        }

        @Override
        protected Task<Void> onStopPreview() {
            return Tasks.forResult(null);
        }

        @Override
        protected Task<Void> onStopBind() {
            return Tasks.forResult(null);
        }

        @Override
        protected Task<Void> onStopEngine() {
            return Tasks.forResult(null);
        }

        /**
         * Reports a camera for any facing, where the real engines look for a matching camera on
         * the device and can answer false.
         */
        @Override
        protected boolean collectCameraInfo(com.otaliastudios.cameraview.controls.Facing facing) {
            return true;
        }

        @Override
        protected FrameManager instantiateFrameManager(int poolSize) {
            return new ByteBufferFrameManager(poolSize, null);
        }

        @Override
        protected void onPreviewStreamSizeChanged() {
        }

        @Override
        protected List<Size> getPreviewStreamAvailableSizes() {
            return Collections.singletonList(new Size(640, 480));
        }

        @Override
        protected List<Size> getFrameProcessingAvailableSizes() {
            return getPreviewStreamAvailableSizes();
        }

        /**
         * This setter and the ones below only store the value; the real engines also apply it to
         * the open camera.
         */
        @Override
        public void setFrameProcessingFormat(int format) {
            mFrameProcessingFormat = format;
        }

        @Override
        public void setZoom(float zoom, PointF[] points, boolean notify) {
            mZoomValue = zoom;
        }

        @Override
        public void setExposureCorrection(float value, float[] bounds, PointF[] points, boolean notify) {
            mExposureCorrectionValue = value;
        }

        @Override
        public void setFlash(Flash flash) {
            mFlash = flash;
        }

        @Override
        public void setWhiteBalance(WhiteBalance whiteBalance) {
            mWhiteBalance = whiteBalance;
        }

        @Override
        public void setHdr(Hdr hdr) {
            mHdr = hdr;
        }

        @Override
        public void setLocation(Location location) {
            mLocation = location;
        }

        @Override
        public void setPictureFormat(PictureFormat format) {
            mPictureFormat = format;
        }

        @Override
        public void setPreviewFrameRate(float rate) {
            mPreviewFrameRate = rate;
        }

        @Override
        public void setHasFrameProcessors(boolean has) {
            mHasFrameProcessors = has;
        }

        @Override
        public void setPlaySounds(boolean play) {
            mPlaySounds = play;
        }

        /**
         * Does nothing, so no focus start or end ever reaches the callback, unlike the real
         * engines, which meter and report both.
         */
        @Override
        public void startAutoFocus(Gesture gesture, MeteringRegions regions, PointF point) {
        }
    }
}
