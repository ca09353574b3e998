// Stand-in for Firebase (measurement / datatransport / sessions) internals that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package measurement;

import java.io.IOException;
import java.util.Map;

/** Handles the outcome of an upload request. */
public interface ResponseHandler {
    void handleResult(String url, int status, IOException error, byte[] data, Map headers);
}
