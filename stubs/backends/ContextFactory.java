// Stand-in for Google datatransport internals that the merged class app.media.MultiHandler names; not app logic.
package backends;

import android.content.Context;

/** Makes the creation context of a transport backend for the application. */
public final class ContextFactory {
    public final Context applicationContext;
    public final transport.backend.ContextFactory creationContext;

    public ContextFactory(Context applicationContext, transport.backend.ContextFactory creationContext) {
        this.applicationContext = applicationContext;
        this.creationContext = creationContext;
    }
}
