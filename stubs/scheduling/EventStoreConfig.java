// Stand-in for Google datatransport internals that the merged class app.media.MultiHandler names; not app logic.
package scheduling;

/** Limits of the event store: its size and how long events are kept. */
public final class EventStoreConfig {
    public final long maxStorageSizeInBytes;
    public final long eventCleanUpAge;

    public EventStoreConfig(long maxStorageSizeInBytes, long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.eventCleanUpAge = eventCleanUpAge;
    }
}
