// Stand-in for library internals (a shared int value read through a getter) that the copied class
// app.config.ValueProvider names; not app logic.
package values;

import java.util.concurrent.atomic.AtomicInteger;

/** The current value, safe to read from any thread. */
public final class IntSource {
    private static final AtomicInteger VALUE = new AtomicInteger();

    private IntSource() {
    }

    public static int get() {
        return VALUE.get();
    }
}
