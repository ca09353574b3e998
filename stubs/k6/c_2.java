// Stand-in for Firebase Crashlytics internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package k6;

import android.content.Context;

import java.io.File;

/** The folder Crashlytics keeps its files in: c, under the app's files dir. */
public class c_2 {
    public final File c;

    public c_2(Context context) {
        c = new File(context.getFilesDir(), ".com.google.firebase.crashlytics.files.v2");
        c.mkdirs();
    }
}
