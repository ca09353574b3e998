// Stand-in for Firebase Crashlytics internals that the merged class app.media.MultiHandler names; not app logic.
package persistence;

import android.content.Context;

import java.io.File;

/** The folder Crashlytics keeps its session files in, under the app's files dir. */
public final class FileStore {
    public final File directory;

    public FileStore(Context context) {
        directory = new File(context.getFilesDir(), ".com.google.firebase.crashlytics.files.v1");
        directory.mkdirs();
    }
}
