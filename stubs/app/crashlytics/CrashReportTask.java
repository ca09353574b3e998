// Stand-in for Firebase Crashlytics internals that the merged class app.common.CallbackHolder names; not app logic.
package app.crashlytics;

public final class CrashReportTask {
    public final CrashController controller;

    public CrashReportTask(CrashController controller) {
        this.controller = controller;
    }
}
