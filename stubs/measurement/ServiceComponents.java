// Stand-in for Firebase (measurement / datatransport / sessions) internals that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package measurement;

import android.content.Context;

import clock.ClientHandle;

/** The parts a measurement service runs with. */
public interface ServiceComponents {
    Context getContext();

    ClientHandle getClock();

    ConfigSource getConfigSource();

    ConfigStore getConfigStore();

    PendingQueue getPendingQueue();
}
