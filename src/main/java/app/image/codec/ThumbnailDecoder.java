package app.image.codec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes a picture file on the device into a small bitmap for list thumbnails. */
public final class ThumbnailDecoder {
    /** Longest side, in pixels, the decoded thumbnail is brought down towards. */
    public static final int MAX_SIDE = 256;

    private ThumbnailDecoder() {
    }

    /** Null when the file is missing or is not a picture. */
    public static Bitmap decodeBitmap(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
