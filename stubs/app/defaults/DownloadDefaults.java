// Stand-in for PRDownloader (com.downloader.internal.ComponentHolder) internals that the copied class app.download.DownloadConnection names; not app logic.
package app.defaults;

/** The downloader's shared settings; the user agent is filled on first use. */
public final class DownloadDefaults {
    public static final DownloadDefaults instance = new DownloadDefaults();

    public String userAgent;
}
