// Stand-in for PRDownloader (com.downloader.request.DownloadRequest) internals that PdfViewerActivity copies (PRDownloader.initialize/download inlined); not app logic.
package P1;

import com.downloader.OnDownloadListener;

public class a_2 {
    /** Default connect timeout, ms. */
    private static final int DEFAULT_CONNECT_TIMEOUT = 20000;

    public I1.b_2 a;
    public String b;
    public String c;
    public String d;
    public int e;
    public int h;
    public int i;
    public String j;
    /** Progress listener; the app's is stateless and is told nothing here. */
    public Object k;
    public OnDownloadListener l;
    /** Start listener; the app's is stateless and is told nothing here. */
    public Object m;
    public int n;
    public volatile I1.d_2 o;

    /** The configured connect timeout, its default while none is set. */
    public static int c() {
        N1.a_2 holder = N1.a_2.f;
        if (holder.b == 0) {
            synchronized (N1.a_2.class) {
                if (holder.b == 0) {
                    holder.b = DEFAULT_CONNECT_TIMEOUT;
                }
            }
        }
        return holder.b;
    }
}
