package filekeys;

import R9.i_2;

import java.io.File;

/**
 * Equality goes through i_2.a. hashCode needs a non-null file, or it throws.
 */
public final class FileKey {
    public final File file;

    public FileKey(File file) {
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FileKey) && i_2.a(this.file, ((FileKey) obj).file);
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }
}
