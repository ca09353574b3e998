// Stand-in for PRDownloader (com.downloader.internal.ComponentHolder) internals that PdfViewerActivity copies (PRDownloader.initialize/download inlined); not app logic.
package N1;

public class a_2 {
    public static final a_2 f = new a_2();

    /** Read timeout, ms. */
    public int a;
    /** Connect timeout, ms. */
    public int b;
    /** User agent. */
    public String c;
    /** Http client. */
    public M1.a_2 d;
    /** Database helper. */
    public a2.d_2 e;
}
