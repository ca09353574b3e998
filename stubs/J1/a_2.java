// Stand-in for PRDownloader (com.downloader.core.Core) internals that PdfViewerActivity copies (PRDownloader.initialize/download inlined); not app logic.
package J1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    private static a_2 instance;

    /** The executors (DefaultExecutorSupplier). */
    public final ExecutorSupplier a = new ExecutorSupplier();

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public static final class ExecutorSupplier {
        /** Runs the downloads. */
        public final ExecutorService a = Executors.newFixedThreadPool(3);
    }
}
