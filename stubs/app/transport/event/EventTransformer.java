// Stand-in for Google datatransport (not served) API names that the copied classes in app.transport.event use; not app logic.
// Turns an event payload into what is sent (datatransport's Transformer).
package app.transport.event;

public interface EventTransformer<T, U> {
    U apply(T payload);
}
