// Stand-in for PRDownloader (com.downloader.Priority) internals that PdfViewerActivity copies (PRDownloader.initialize/download inlined); not app logic.
package I1;

public enum b_2 {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
