package app.data;

import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The uploads of one submit: the tasks to run together, the callback that receives their results and
 * the executor that runs them. A batch is used once; its executor is shut down after the run.
 */
public final class TaskBatch {
    public final HashSet<Callable<Object>> tasks = new HashSet<>();
    public final Object callback;
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public TaskBatch(Object callback) {
        this.callback = callback;
    }
}
