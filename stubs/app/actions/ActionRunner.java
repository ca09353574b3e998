/*
 * Stand-in for Firebase Firestore internals (the transaction lambdas of LruGarbageCollector) that the
 * merged class app.audit.archive.TaskDispatcher names; not app logic. Kind 2 collects garbage.
 */
package app.actions;

import app.store.GarbageCollector;
import app.store.LocalStorage;

import java.util.function.Supplier;

public final class ActionRunner implements Supplier<Object> {
    private final int kind;
    private final Object first;
    private final Object second;

    public ActionRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        if (kind == 2) {
            return ((GarbageCollector) second).collect((LocalStorage) first);
        }
        throw new IllegalStateException("unknown action " + kind);
    }
}
