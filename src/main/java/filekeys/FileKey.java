package filekeys;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Equality goes through Intrinsics.areEqual. hashCode needs a non-null file, or it throws.
 */
public final class FileKey {
    public final File file;

    public FileKey(File file) {
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FileKey) && Intrinsics.areEqual(this.file, ((FileKey) obj).file);
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }
}
