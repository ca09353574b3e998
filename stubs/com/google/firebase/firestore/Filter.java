/* Stand-in for Firebase Firestore's Filter (see FirebaseFirestore): the equality filters the app queries with. */
package com.google.firebase.firestore;

import java.util.Map;

public class Filter {
    private final FieldPath field;
    private final boolean equal;
    private final Object value;

    private Filter(FieldPath field, boolean equal, Object value) {
        this.field = field;
        this.equal = equal;
        this.value = DataMapper.convert(value);
    }

    public static Filter equalTo(String field, Object value) {
        return equalTo(FieldPath.of(field.split("\\.")), value);
    }

    public static Filter equalTo(FieldPath field, Object value) {
        return new Filter(field, true, value);
    }

    public static Filter notEqualTo(String field, Object value) {
        return notEqualTo(FieldPath.of(field.split("\\.")), value);
    }

    public static Filter notEqualTo(FieldPath field, Object value) {
        return new Filter(field, false, value);
    }

    /** Like the SDK, a document without the field matches neither an equality nor an inequality. */
    boolean matches(Map<String, Object> data) {
        Object current = data;
        for (String segment : field.segments) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(segment)) {
                return false;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return same(current, value) == equal;
    }

    private static boolean same(Object a, Object b) {
        // Through double, large longs that differ only past 2^53, such as 9007199254740992 and
        // 9007199254740993, compare equal here; the SDK compares two integers exactly.
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }
}
