// Stand-in for Google datatransport (not served) API names that the copied classes in app.transport.event use; not app logic.
package app.transport.event;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
