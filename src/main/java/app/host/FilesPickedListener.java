package app.host;

import java.io.File;

/**
 * Told the files that an image compression run produced; files is null when nothing came out.
 */
public interface FilesPickedListener {
    void onFilesPicked(File[] files);
}
