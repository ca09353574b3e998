// Stand-in for Firebase components internals that the merged class app.media.MultiHandler names; not app logic.
package holders;

import android.content.Context;

/** Holds the application context. */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
