// Stand-in for Firebase (measurement / datatransport / sessions) internals that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package measurement;

import java.util.ArrayDeque;

/** Work queued until the service is ready; process() runs it in order. */
public class PendingQueue {
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public void process() {
        Runnable next;
        while ((next = poll()) != null) {
            next.run();
        }
    }

    private synchronized Runnable poll() {
        return pending.poll();
    }
}
