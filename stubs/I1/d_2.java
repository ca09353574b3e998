// Stand-in for PRDownloader (com.downloader.Status) internals that PdfViewerActivity copies (PRDownloader.initialize/download inlined); not app logic.
package I1;

public enum d_2 {
    QUEUED, RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED, UNKNOWN
}
