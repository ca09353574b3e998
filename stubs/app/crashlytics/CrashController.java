// Stand-in for Firebase Crashlytics internals that the merged class app.common.CallbackHolder names; not app logic.
package app.crashlytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Counts app exception events and sends the pending reports on its worker. */
public final class CrashController {
    public static final class Worker {
        public final Executor executor;

        public Worker(Executor executor) {
            this.executor = executor;
        }
    }

    public static final class ReportingCoordinator {
        public final List<String> pendingReports = new ArrayList<>();
        public final List<String> sentReports = new ArrayList<>();

        /** Moves every pending report to the sent list; a non-null id sends only that report. */
        public Task<Void> sendReports(Executor executor, String sessionId) {
            return Tasks.call(executor, () -> {
                synchronized (this) {
                    for (String report : new ArrayList<>(pendingReports)) {
                        if (sessionId == null || sessionId.equals(report)) {
                            pendingReports.remove(report);
                            sentReports.add(report);
                        }
                    }
                }
                return null;
            });
        }
    }

    public final Worker worker = new Worker(Executors.newSingleThreadExecutor());
    public final ReportingCoordinator reportingCoordinator = new ReportingCoordinator();
    public int appExceptionEvents;

    public static Task<Void> logAppExceptionEvent(CrashController controller) {
        return Tasks.call(controller.worker.executor, () -> {
            controller.appExceptionEvents++;
            return null;
        });
    }
}
