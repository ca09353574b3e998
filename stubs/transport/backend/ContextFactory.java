// Stand-in for Google datatransport internals (the backends' creation-context factory) that the merged
// classes transport.backend.ProviderFactory and app.media.MultiHandler name; not app logic.
package transport.backend;

import android.content.Context;

import app.support.ParcelUtil;

import time.UptimeClock;

/** Holds what a backend is created with: the app context, a wall clock and a monotonic clock. */
public class ContextFactory {
    public final Context applicationContext;
    public final ParcelUtil wallClock;
    public final UptimeClock monotonicClock;

    public ContextFactory(Context applicationContext, ParcelUtil wallClock, UptimeClock monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
