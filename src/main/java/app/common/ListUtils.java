package app.common;

import java.util.Collection;

/** Null-safe checks on lists. */
public final class ListUtils {
    public ListUtils() {
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** A flag that may be unset: true only when it is set and true. */
    public static boolean isTrue(Boolean flag) {
        return Boolean.TRUE.equals(flag);
    }
}
