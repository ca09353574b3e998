// Stand-in for AndroidX emoji2 internals that the merged class app.audit.tasks.MultiTaskRunnable names; not app logic.
// Passes the load result on to the caller's callback, then stops the loading executor.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public class g_2 extends f_2.g_2 {
    private final f_2.g_2 callback;
    private final ThreadPoolExecutor executor;

    public g_2(f_2.g_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void a(Throwable error) {
        try {
            callback.a(error);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void b(l_2 repo) {
        try {
            callback.b(repo);
        } finally {
            executor.shutdown();
        }
    }
}
