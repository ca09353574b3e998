// Stand-in for Google datatransport (not served) API names that the copied classes in app.transport.event use; not app logic.
// Sends the events of one named transport.
package app.transport.task;

import app.transport.event.AbstractEvent;

public interface TransportTask<T> {
    /** Schedules the event; callback is told when it was stored, with null or the failure. */
    void schedule(AbstractEvent<T> event, ScheduleCallback callback);

    interface ScheduleCallback {
        void onSchedule(Exception error);
    }
}
