/*
 * Stand-in for AndroidX tracing internals that the merged class app.audit.archive.TaskDispatcher
 * names; not app logic.
 */
package app.tracing;

public final class TraceSections {
    public static int traceFlag;

    private TraceSections() {
    }
}
