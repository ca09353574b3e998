package com.calratec.pdfviewer.exception;

/** The viewer could not open the document or its template. */
public class PdfViewerCreationException extends Exception {
    public PdfViewerCreationException(String message) {
        super(message);
    }

    public PdfViewerCreationException(Throwable cause) {
        super(cause);
    }
}
