// Stand-in for Play app-update internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package l4;

import android.content.Context;

/** Holds the application context (a). */
public class k_2 {
    public final Context a;

    public k_2(Context a) {
        this.a = a;
    }
}
