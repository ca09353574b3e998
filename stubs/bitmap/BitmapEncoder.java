// Stand-in for Glide internals (the bitmap encoder, over the app's codec options) that the merged
// class app.media.MultiHandler names; not app logic.
package bitmap;

import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.load.engine.Resource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.File;

import app.image.codec.Options;

/** Writes a bitmap to a file: PNG when it has alpha, else JPEG at quality 90. */
public final class BitmapEncoder {
    public boolean encode(Resource<Bitmap> resource, File file, Options options) {
        Bitmap bitmap = resource.get();
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
            return true;
        } catch (IOException e) {
            Log.d("BitmapEncoder", "Failed to encode Bitmap", e);
            return false;
        }
    }
}
