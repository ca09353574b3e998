// Stand-in for PRDownloader (com.downloader.request.DownloadRequest) internals that the copied class app.download.DownloadConnection names; not app logic.
package app.request;

/** One download: where from, its timeouts, how much is already on disk and the agent it sends. */
public final class DownloadRequest {
    public String url;
    public int readTimeout;
    public int connectTimeout;
    public long downloadedBytes;
    public String userAgent;
}
