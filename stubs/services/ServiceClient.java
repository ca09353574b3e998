// Stand-in for Firebase components internals that the merged class app.media.MultiHandler names; not app logic.
package services;

import android.content.Context;

/** A client of a service with its settings, bound to the application context. */
public final class ServiceClient {
    public final Context context;
    public final ServiceConfig config;

    public ServiceClient(Context context, ServiceConfig config) {
        this.context = context;
        this.config = config;
    }
}
