/*
 * A Glide Resource holding either a byte array or a File. kind records which one is held, so each
 * override branches on it and casts data back.
 */
package app.data;

import java.io.File;
import java.io.Serializable;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayOrFileData implements Resource {
    public final Serializable data;
    // 0 when data holds a byte array, 1 when it holds a file
    public final int kind;

    public ByteArrayOrFileData(byte[] data) {
        this.kind = 0;
        // Glide's checkNotNull throws NullPointerException with this message, so construction
        // fails rather than wrapping null.
        com.bumptech.glide.util.Preconditions.checkNotNull(data, "Argument must not be null");
        this.data = data;
    }

    public ByteArrayOrFileData(File data) {
        this.kind = 1;
        com.bumptech.glide.util.Preconditions.checkNotNull(data, "Argument must not be null");
        this.data = data;
    }

    private final void firstNoOp() {}

    private final void secondNoOp() {}

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return byte[].class;
            default:
                // This returns the runtime class of the stored File rather than File.class.
                return ((File) this.data).getClass();
        }
    }

    @Override
    public final void recycle() {
        // Neither kind frees anything, so calling recycle leaves the data usable.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final int getSize() {
        // A byte array reports its length in bytes, while a file reports a size of 1 rather than
        // its length on disk.
        switch (this.kind) {
            case 0:
                return ((byte[]) this.data).length;
            default:
                return 1;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (byte[]) this.data;
            default:
                return (File) this.data;
        }
    }
}
