// Stand-in for the MuPDF-style PDF core (native library, not served). Opens the document with the
// platform's android.graphics.pdf.PdfRenderer: page count, page sizes and page bitmaps are real.
// The platform renderer has no text layer and no JavaScript, so html/textLines find no text and
// no document alert is ever raised (waitForAlert blocks until the core is destroyed).
package com.calratec.pdfviewer.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.calratec.pdfviewer.base.PdfPageSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PDFCore {
    /** Page bitmaps are drawn at twice the page's point size. */
    private static final float RENDER_SCALE = 2f;

    private final Object lock = new Object();
    private final File tempFile;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private PdfPageSize[] realSizes;
    private boolean destroyed;

    public PDFCore(Context context, String filename) throws Exception {
        this(new File(filename), null);
    }

    public PDFCore(Context context, byte[] buffer, String magic) throws Exception {
        this(writeTemp(context, buffer), Boolean.TRUE);
    }

    private PDFCore(File file, Boolean temporary) throws IOException {
        tempFile = temporary != null ? file : null;
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            renderer = new PdfRenderer(descriptor);
        } catch (LinkageError e) {
            // A runtime without the platform's native PDF library: reported like an unreadable file.
            descriptor.close();
            if (tempFile != null) {
                tempFile.delete();
            }
            throw new IOException("No PDF renderer available", e);
        }
        realSizes = new PdfPageSize[renderer.getPageCount()];
    }

    private static File writeTemp(Context context, byte[] buffer) throws IOException {
        File dir = context != null ? context.getCacheDir() : null;
        File file = File.createTempFile("pdfcore", ".pdf", dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(buffer);
        }
        return file;
    }

    /** Marks one piece of work on the core; an aborted cookie is no longer valid. */
    public class Cookie {
        private volatile boolean aborted;
        private volatile boolean destroyedCookie;

        public void abort() {
            aborted = true;
        }

        public void destroy() {
            destroyedCookie = true;
        }

        public boolean isValid() {
            return !aborted && !destroyedCookie && !destroyed;
        }
    }

    public int countPages() {
        synchronized (lock) {
            return renderer == null ? 0 : renderer.getPageCount();
        }
    }

    public PdfPageSize getPageRealSize(int page) {
        synchronized (lock) {
            if (renderer == null) {
                return new PdfPageSize(0, 0);
            }
            if (realSizes[page] == null) {
                PdfRenderer.Page p = renderer.openPage(page);
                try {
                    realSizes[page] = new PdfPageSize(p.getWidth(), p.getHeight());
                } finally {
                    p.close();
                }
            }
            return realSizes[page];
        }
    }

    public PointF getPageSize(int page) {
        PdfPageSize size = getPageRealSize(page);
        return new PointF(size.getWidth() * RENDER_SCALE, size.getHeight() * RENDER_SCALE);
    }

    /**
     * Draws the part of the page at (patchX, patchY, patchW, patchH) of the page scaled to
     * pageW x pageH into bm.
     */
    public void drawPage(Bitmap bm, int page, int pageW, int pageH, int patchX, int patchY,
                         int patchW, int patchH) {
        synchronized (lock) {
            if (renderer == null) {
                return;
            }
            bm.eraseColor(Color.WHITE);
            PdfRenderer.Page p = renderer.openPage(page);
            try {
                Matrix matrix = new Matrix();
                matrix.setScale(pageW / (float) p.getWidth(), pageH / (float) p.getHeight());
                matrix.postTranslate(-patchX, -patchY);
                p.render(bm, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            } finally {
                p.close();
            }
        }
    }

    /** The page's links; the platform renderer reads none. */
    public LinkInfo[] getPageLinks(int page) {
        return new LinkInfo[0];
    }

    /** The page's text as markup; the platform renderer gives no text, so null. */
    public byte[] html(int page) {
        return null;
    }

    /** The page's text in lines of words; none without a text layer. */
    public TextWord[][] textLines(int page) {
        return new TextWord[0][];
    }

    /** Blocks until the document raises an alert; with no script engine none comes. */
    public PDFAlert waitForAlert() {
        synchronized (lock) {
            while (!destroyed) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    return null;
                }
            }
        }
        return null;
    }

    public void replyToAlert(PDFAlert alert) {
        // no alert is ever pending, so there is nobody to answer
    }

    public void onDestroy() {
        synchronized (lock) {
            if (destroyed) {
                return;
            }
            destroyed = true;
            lock.notifyAll();
            try {
                renderer.close();
                descriptor.close();
            } catch (IOException | RuntimeException e) {
                // already closed
            }
            renderer = null;
            if (tempFile != null) {
                tempFile.delete();
            }
        }
    }
}
