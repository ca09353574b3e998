// Stand-in for Google datatransport internals that the merged class app.media.MultiHandler names; not app logic.
package time;

/** The wall clock, in milliseconds since the epoch. */
public final class WallTimeClock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
