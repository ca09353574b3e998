// Stand-in for Firebase measurement internals that the merged class app.common.CallbackHolder names; not app logic.
package app.measurement;

import android.os.Handler;
import android.os.Looper;

import measurement.FirestoreSettingsHolder;

/** Posts events to its scheduler and records them with recorder. */
public final class ResponseHandler {
    public FirestoreSettingsHolder settingsHolder;
    public final EventRecorder recorder = new EventRecorder();
    private final Handler scheduler = new Handler(Looper.getMainLooper());

    public Handler getScheduler() {
        return scheduler;
    }
}
