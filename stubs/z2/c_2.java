// Stand-in for Fresco internals (BufferedDiskCache, whose staging area and disk write are private)
// that the merged class app.audit.tasks.MultiTaskRunnable names; not app logic.
// Keeps the written images' bytes in memory by cache key.
package z2;

import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.StagingArea;
import com.facebook.imagepipeline.image.EncodedImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class c_2 {
    /** Images waiting to be written. */
    public final StagingArea n = StagingArea.getInstance();
    public final HashMap<CacheKey, byte[]> written = new HashMap<>();

    public void b(CacheKey key, EncodedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = image.getInputStream();
        if (in == null) {
            throw new IOException("Encoded image has no data");
        }
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        synchronized (written) {
            written.put(key, out.toByteArray());
        }
    }
}
