// Stand-in for Google Analytics measurement internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package a5;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Keeps the outcome of the last network upload it was handed. */
public class V1_2 {
    public String url;
    public int status;
    public IOException error;
    public byte[] body;
    public Map<String, List<String>> headers;

    public void J(String url, int status, IOException error, byte[] body, Map<String, List<String>> headers) {
        this.url = url;
        this.status = status;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }
}
