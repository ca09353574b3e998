package app.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import app.host.FilesPickedListener;
import constants.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picked or captured image in the background: scaled by AppConstants.imageSizePercentage
 * and saved in place with AppConstants.imageQualityPercentage (PNG stays PNG). The callback gets
 * the file, or null when it can't be read or written. The flags are static: set them before each
 * run.
 */
public final class ToggleCallbacks extends AsyncTask<File, Void, File[]> {
    /** Whether the host shows its loading view while this runs. */
    public static boolean enabled;
    public static boolean isPng;
    public FilesPickedListener callback;

    @Override
    protected File[] doInBackground(File... files) {
        File file = files[0];
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        int width = Math.max(1, bitmap.getWidth() * AppConstants.imageSizePercentage / 100);
        int height = Math.max(1, bitmap.getHeight() * AppConstants.imageSizePercentage / 100);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        try (FileOutputStream out = new FileOutputStream(file)) {
            scaled.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    AppConstants.imageQualityPercentage, out);
        } catch (IOException e) {
            return null;
        }
        return new File[]{file};
    }

    @Override
    protected void onPostExecute(File[] files) {
        if (callback != null) {
            callback.onFilesPicked(files);
        }
    }
}
