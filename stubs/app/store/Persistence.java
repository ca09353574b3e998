/*
 * Stand-in for Firebase Firestore internals (local.Persistence) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.store;

import java.util.function.Supplier;

public class Persistence {
    private final Object transactionLock = new Object();

    /** Runs operation under the persistence lock and returns its result (null for a Runnable). */
    public Object runTransaction(String action, Object operation) {
        synchronized (transactionLock) {
            if (operation instanceof Supplier) {
                return ((Supplier<?>) operation).get();
            }
            if (operation instanceof Runnable) {
                ((Runnable) operation).run();
                return null;
            }
            throw new IllegalArgumentException(action + ": not a transaction body: " + operation);
        }
    }
}
