// Stand-in for Google datatransport internals that the merged class app.media.MultiHandler names; not app logic.
package backends;

import time.WallTimeClock;

/** The clocks a transport backend stamps its events with. */
public final class CreationContext {
    public final WallTimeClock wallClock;
    public final WallTimeClock monotonicClock;

    public CreationContext(WallTimeClock wallClock, WallTimeClock monotonicClock) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
