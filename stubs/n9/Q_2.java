// Stand-in for gRPC (io.grpc.Metadata) internals that the merged class app.util.TaskCompletionHandler names; not app logic.
package n9;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Call headers: each key keeps its values in the order they were put. */
public final class Q_2 {
    private final Map<String, List<String>> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    /** Adds value under key. */
    public void f(String key, String value) {
        values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }
}
