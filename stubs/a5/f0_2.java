// Stand-in for Google Analytics measurement internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package a5;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Hears the outcome of one network upload. */
public interface f0_2 {
    void f(String url, int status, IOException error, byte[] body, Map<String, List<String>> headers);
}
