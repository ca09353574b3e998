// Stand-in for Google datatransport internals that the merged class app.media.MultiHandler names; not app logic.
package scheduling;

import providers.LazyProvider;
import strategy.FallbackStrategy;
import time.WallTimeClock;
import transport.store.EventStore;

/** Sends stored events to their backends; holds what it needs for that. */
public final class Uploader {
    public final WallTimeClock clock;
    public final FallbackStrategy fallback;
    public final EventStoreConfig config;
    public final EventStore schema;
    public final LazyProvider backends;

    public Uploader(WallTimeClock clock, FallbackStrategy fallback, EventStoreConfig config, EventStore schema,
            LazyProvider backends) {
        this.clock = clock;
        this.fallback = fallback;
        this.config = config;
        this.schema = schema;
        this.backends = backends;
    }
}
