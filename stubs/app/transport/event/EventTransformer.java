// Stand-in for Google datatransport (not served) API names that the copied classes in app.transport.event use; not app logic.
// Turns an event payload into the bytes that are sent.
package app.transport.event;

public interface EventTransformer<T> {
    byte[] apply(T payload);
}
