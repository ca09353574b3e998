package pdf;

import java.io.File;

/** A PDF document made ready for showing: the local file it is in. */
public final class PdfResult {
    public final File file;

    public PdfResult(File file) {
        this.file = file;
    }
}
