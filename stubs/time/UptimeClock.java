// Stand-in for Google datatransport internals (the monotonic clock) that the merged class
// transport.backend.ProviderFactory names; not app logic.
package time;

import android.os.SystemClock;

/** Milliseconds since boot, counting deep sleep. */
public class UptimeClock {
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
