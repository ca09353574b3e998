// Stand-in for Google datatransport (not served) API names that the copied classes in app.transport.event use; not app logic.
// An event to send: optional code, payload, priority and product data.
package app.transport.event;

public abstract class AbstractEvent<T> {
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    public abstract ProductDataSource getProductData();
}
