// Stand-in for Google datatransport (not served) API names that the copied classes in app.transport.event use; not app logic.
// Product data attached to an event.
package app.transport.event;

public abstract class ProductDataSource {
    public abstract Integer getProductId();
}
