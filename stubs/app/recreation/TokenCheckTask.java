/*
 * Stand-in for AndroidX core internals (ActivityRecreator's posted token check) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.recreation;

public final class TokenCheckTask implements Runnable {
    private final ActivityRecreation.LifecycleWatcher watcher;
    private final Object token;

    public TokenCheckTask(ActivityRecreation.LifecycleWatcher watcher, Object token) {
        this.watcher = watcher;
        this.token = token;
    }

    @Override
    public void run() {
        watcher.currentlyRecreatingToken = token;
    }
}
