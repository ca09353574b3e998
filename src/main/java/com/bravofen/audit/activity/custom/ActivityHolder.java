/*
 * Receives the outcome of the PDF download that PdfViewerActivity starts and updates that
 * activity's views. On success it loads the downloaded file into the viewer and reveals the share
 * button; on failure it hides the progress and shows a long toast.
 */
package com.bravofen.audit.activity.custom;

import android.view.View;
import android.widget.Toast;

import com.bravofen.audit.R;
import com.calratec.pdfviewer.exception.PdfViewerCreationException;
import com.downloader.OnDownloadListener;

public final class ActivityHolder implements OnDownloadListener {

    public final PdfViewerActivity activity;

    public ActivityHolder(PdfViewerActivity activity) {
        this.activity = activity;
    }

    /** The document is on disk: hide the progress, show it, and offer it for sharing. */
    @Override
    public void onDownloadComplete() {
        activity.binding.flProgress.setVisibility(View.GONE);
        try {
            activity.binding.pdfViewer.load(activity.documentFile);
            activity.binding.fabShare.show();
        } catch (PdfViewerCreationException e) {
            showError(e.getMessage());
        }
    }

    @Override
    public void onError(com.downloader.Error error) {
        activity.binding.flProgress.setVisibility(View.GONE);
        showError(error.getServerErrorMessage());
    }

    /**
     * The detail text is formatted into the api_failure_error_message resource string.
     */
    private void showError(String detail) {
        Toast.makeText(activity, activity.getString(R.string.api_failure_error_message, detail), Toast.LENGTH_LONG).show();
    }
}
