/*
 * Stand-in for AndroidX emoji2 internals (MetadataRepo built from a typeface and its metadata list)
 * that the merged class app.audit.archive.TaskDispatcher names; not app logic.
 */
package androidx.emoji2.text;

import android.graphics.Typeface;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.io.IOException;
import java.nio.ByteBuffer;

public class l_2 {
    public final MetadataRepo repo;

    public l_2(Typeface typeface, MetadataList metadataList) {
        try {
            java.lang.reflect.Constructor<MetadataRepo> constructor =
                    MetadataRepo.class.getDeclaredConstructor(Typeface.class, MetadataList.class);
            constructor.setAccessible(true);
            this.repo = constructor.newInstance(typeface, metadataList);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MetadataRepo cannot be built", e);
        }
    }

    /** Reads the emoji metadata list from the font file in buffer. */
    public static MetadataList read(ByteBuffer buffer) throws IOException {
        return MetadataListReader.read(buffer);
    }
}
