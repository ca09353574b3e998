package com.bravofen.audit.activity.custom;

/**
 * Gives the download request a reference to the viewer screen.
 */
public final class ActivityHolder {

    public final PdfViewerActivity activity;

    public ActivityHolder(PdfViewerActivity activity) {
        this.activity = activity;
    }
}
