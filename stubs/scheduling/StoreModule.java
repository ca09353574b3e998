// Stand-in for Google datatransport internals that the merged class app.media.MultiHandler names; not app logic.
package scheduling;

import com.google.firebase.inject.Provider;

/** Provides the event store's default limits: 10 MB and seven days. */
public final class StoreModule {
    public static final class Holder {
        public static final Provider<EventStoreConfig> instance =
                () -> new EventStoreConfig(10L * 1024 * 1024, 7L * 24 * 60 * 60 * 1000);
    }

    private StoreModule() {
    }
}
