/*
 * Stand-in for AndroidX activity internals (FullyDrawnReporter's posted report) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public final Object lock = new Object();
    public final Runnable onReportFullyDrawn;
    public final List<Runnable> onReportCallbacks = new ArrayList<>();
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;

    public j_2(Runnable onReportFullyDrawn) {
        this.onReportFullyDrawn = onReportFullyDrawn;
    }

    /** The posted report: once no reporter is left, reports fully drawn and tells the callbacks once. */
    public static void a(j_2 reporter) {
        synchronized (reporter.lock) {
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.onReportFullyDrawn.run();
                reporter.reportedFullyDrawn = true;
                for (Runnable callback : reporter.onReportCallbacks) {
                    callback.run();
                }
                reporter.onReportCallbacks.clear();
            }
        }
    }
}
