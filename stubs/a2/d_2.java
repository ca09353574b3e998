// Stand-in for PRDownloader (com.downloader.database.NoOpsDbHelper) internals that PdfViewerActivity copies (PRDownloader.initialize/download inlined); not app logic.
package a2;

/** Keeps no record of downloads, so none can be resumed after the process ends. */
public class d_2 {
}
