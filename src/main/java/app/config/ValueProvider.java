/*
 * A singleton that returns IntSource.get() afresh on each call.
 */
package app.config;

import values.IntSource;

public final class ValueProvider {
    public static final ValueProvider INSTANCE = new ValueProvider();

    public final int getValue() {
        return IntSource.get();
    }
}
