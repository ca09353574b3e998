// Stand-in for Play app-update internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package A5;

import android.util.Log;

/** A tagged logger of the app-update library. */
public class o_2 {
    public final String tag;

    public o_2(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Log.d("PlayCore", tag + " : " + message);
    }
}
