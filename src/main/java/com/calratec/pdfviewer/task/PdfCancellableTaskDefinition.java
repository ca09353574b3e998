/*
 * Base class for PDF background tasks that ties each run to a cookie created from the core,
 * through which the work can be aborted and later released. If creating the cookie runs out of
 * memory, the cookie is null, isOutOfMemory reports true and every run yields null.
 */
package com.calratec.pdfviewer.task;

import com.calratec.pdfviewer.core.PDFCore;

public abstract class PdfCancellableTaskDefinition<Params, Result> implements CancellableTaskDefinition<Params, Result> {
    private PDFCore.Cookie cookie;

    public PdfCancellableTaskDefinition(PDFCore core) {
        try {
            cookie = core.new Cookie();
        } catch (OutOfMemoryError e) {
            cookie = null;
        }
    }

    public abstract Result doInBackground(PDFCore.Cookie cookie, Params... params);

    public void doCancel() {
        if (cookie == null) return;
        cookie.abort();
    }

    public void doCleanup() {
        if (cookie == null) return;
        cookie.destroy();
        // Nulling after destroy turns later cancel and cleanup calls into no-ops and makes
        // isTaskValid return false.
        cookie = null;
    }

    /**
     * Returns null without running the subclass work when the cookie is missing or no longer
     * valid, for example after doCleanup.
     */
    public final Result doInBackground(Params... params) {
        if (cookie != null && cookie.isValid())
            return doInBackground(cookie, params);
        else
            return null;
    }

    public boolean isOutOfMemory() {
        return cookie == null;
    }

    public boolean isTaskValid() {
        return cookie != null && cookie.isValid();
    }
}
