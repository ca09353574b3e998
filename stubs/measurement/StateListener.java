// Stand-in for Firebase (measurement / datatransport / sessions) internals that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package measurement;

import java.io.IOException;
import java.util.Map;

/** Told the outcome of an upload request. */
public interface StateListener {
    void onRequestFailed(String url, int status, IOException error, byte[] data, Map headers);
}
