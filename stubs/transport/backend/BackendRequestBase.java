// Stand-in for Google datatransport (not served) names that the copied classes in transport.backend use; not app logic.
// A request to a backend: the events to send and backend-specific extras.
package transport.backend;

import transport.event.Event;

public abstract class BackendRequestBase {
    public abstract Iterable<Event> getEvents();

    public abstract byte[] getExtras();
}
