// Stand-in for PRDownloader (com.downloader.internal.DownloadRequestQueue) internals that PdfViewerActivity copies (PRDownloader.initialize/download inlined); not app logic.
package N1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class b_2 {
    private static b_2 instance;

    /** Requests being downloaded, by download id. */
    public final Map<Integer, P1.a_2> a = new ConcurrentHashMap<>();
    /** Sequence numbers of queued requests. */
    public final AtomicInteger b = new AtomicInteger();

    /** The one queue, made on first use. */
    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
