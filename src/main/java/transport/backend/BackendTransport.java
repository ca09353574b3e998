/*
 * Contract for sending a request to a backend and decorating event batches.
 */
package transport.backend;

import transport.event.EventBatch;

public interface BackendTransport {
    BackendResponse send(BackendRequest request);

    EventBatch decorate(EventBatch eventSet);
}
