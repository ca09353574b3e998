package text;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** String joining helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** first followed by second; a null part is written as "null". */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** A builder that starts with start. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Gives list a linear layout manager with the given orientation (0 horizontal, 1 vertical). */
    public static void applyLayout(int orientation, RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), orientation, false));
    }
}
