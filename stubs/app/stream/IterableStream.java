// Stand-in for annimon-stream's Stream (a material-calendar-view dependency) that the merged class
// app.calendar2.CalendarDayClickListener names; not app logic.
package app.stream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IterableStream {

    public interface Predicate {
        boolean matches(Object value);
    }

    /** The first element, or null. */
    public static final class First {
        public final Object value;

        First(Object value) {
            this.value = value;
        }
    }

    public final Iterator iterator;

    private IterableStream(Iterator iterator) {
        this.iterator = iterator;
    }

    public static IterableStream of(Iterable<?> items) {
        return new IterableStream(items.iterator());
    }

    /**
     * This stub drains the source into a list at once, where annimon-stream filters lazily as
     * elements are pulled.
     */
    public IterableStream filter(Predicate predicate) {
        List<Object> kept = new ArrayList<>();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (predicate.matches(item)) {
                kept.add(item);
            }
        }
        return new IterableStream(kept.iterator());
    }

    public First findFirst() {
        return new First(iterator.hasNext() ? iterator.next() : null);
    }
}
