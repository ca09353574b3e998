/*
 * Contract for turning an event name, encoding and transformer into a transport task.
 */
package app.transport.event;

import app.transport.task.TransportTask;

public interface EventFactory
{
    TransportTask create(String eventName, Encoding encoding, EventTransformer eventTransformer);
}
