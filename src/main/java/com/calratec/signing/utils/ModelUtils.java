package com.calratec.signing.utils;

import java.util.Collection;
import java.util.Objects;

public final class ModelUtils {

    private ModelUtils() {
    }

    /**
     * True when both are null or first.equals(second).
     */
    public static boolean checkNullOrEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Compares two collections regardless of order, by equals only (the models don't override
     * hashCode). Both null is equal, one null is not.
     */
    public static boolean checkEqualSet(Collection<?> first, Collection<?> second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.size() == second.size() && first.containsAll(second) && second.containsAll(first);
    }
}
