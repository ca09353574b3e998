// Stand-in for Firebase Firestore internals that the merged class app.common.CallbackHolder names; not app logic.
package app.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A slash-separated document or collection path, kept as its segments. */
public final class ResourcePath {
    public final List<String> segments;

    public ResourcePath(List<String> segments) {
        this.segments = segments;
    }

    public static ResourcePath fromString(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return new ResourcePath(parts);
    }

    public String getLastSegment() {
        return segments.get(segments.size() - 1);
    }

    public ResourcePath popLast() {
        return new ResourcePath(new ArrayList<>(segments.subList(0, segments.size() - 1)));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourcePath && segments.equals(((ResourcePath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
