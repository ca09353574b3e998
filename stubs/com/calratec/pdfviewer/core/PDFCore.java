// Stand-in for the MuPDF-style PDF core (native library, not served). Reads the file itself: it must
// start with "%PDF-"; each "/Type /Page" object is a page, sized by its /MediaBox (else the first
// MediaBox in the file, else US Letter). A page is drawn plain: white with a grey frame, no content.
// There is no text layer and no JavaScript, so html/textLines find no text and no document alert is
// ever raised (waitForAlert blocks until the core is destroyed).
package com.calratec.pdfviewer.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.calratec.pdfviewer.base.PdfPageSize;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFCore {
    /** Page bitmaps are drawn at twice the page's point size. */
    private static final float RENDER_SCALE = 2f;
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*]");

    private final Object lock = new Object();
    private final PdfPageSize[] realSizes;
    private boolean destroyed;

    public PDFCore(Context context, String filename) throws Exception {
        this(Files.readAllBytes(new File(filename).toPath()));
    }

    public PDFCore(Context context, byte[] buffer, String magic) throws Exception {
        this(buffer);
    }

    private PDFCore(byte[] pdf) throws IOException {
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("Not a PDF document");
        }
        Matcher first = MEDIA_BOX.matcher(text);
        PdfPageSize fallback = first.find() ? size(first) : new PdfPageSize(612, 792);
        List<PdfPageSize> pages = new ArrayList<>();
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            int start = text.lastIndexOf(" obj", page.start());
            int end = text.indexOf("endobj", page.end());
            Matcher box = MEDIA_BOX.matcher(text.substring(Math.max(start, 0), end < 0 ? text.length() : end));
            pages.add(box.find() ? size(box) : fallback);
        }
        if (pages.isEmpty()) {
            throw new IOException("No pages in the document");
        }
        realSizes = pages.toArray(new PdfPageSize[0]);
    }

    private static PdfPageSize size(Matcher box) {
        return new PdfPageSize(Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2))));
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
        return realSizes.length;
    }

    public PdfPageSize getPageRealSize(int page) {
        return realSizes[page];
    }

    public PointF getPageSize(int page) {
        PdfPageSize size = getPageRealSize(page);
        return new PointF(size.getWidth() * RENDER_SCALE, size.getHeight() * RENDER_SCALE);
    }

    /**
     * Draws the part at (patchX, patchY) of the page scaled to pageW x pageH into bm: a white page
     * with a grey frame.
     */
    public void drawPage(Bitmap bm, int page, int pageW, int pageH, int patchX, int patchY,
                         int patchW, int patchH) {
        bm.eraseColor(Color.WHITE);
        Paint frame = new Paint();
        frame.setColor(Color.GRAY);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2);
        new Canvas(bm).drawRect(1 - patchX, 1 - patchY, pageW - 1 - patchX, pageH - 1 - patchY, frame);
    }

    /** The page's links; the plain core reads none. */
    public LinkInfo[] getPageLinks(int page) {
        return new LinkInfo[0];
    }

    /** The page's text as markup; the plain core reads no text, so null. */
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
            destroyed = true;
            lock.notifyAll();
        }
    }
}
