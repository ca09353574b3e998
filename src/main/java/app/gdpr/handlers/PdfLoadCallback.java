package app.gdpr.handlers;

import android.os.Looper;
import android.view.View;

import app.audit.signin.MultiCallback;
import app.util.DialogHelper;

import com.bravofen.audit.activity.gdpr.GdprAcceptedActivity;
import com.bravofen.audit.databinding.ActivityGdprAcceptedBinding;
import com.calratec.pdfviewer.exception.PdfViewerCreationException;

import java.io.File;

/**
 * Told by the download thread (MultiTaskRunnable case 7) whether the consent PDF was written to
 * file. Either way the download thread's looper is quit, and the consent screen is updated on its
 * own thread: the PDF is shown, or the error is.
 */
public final class PdfLoadCallback {
    public final MultiCallback owner;
    public final File file;

    public PdfLoadCallback(MultiCallback owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    public void onSuccess(String message) {
        quitLooper();
        GdprAcceptedActivity activity = (GdprAcceptedActivity) owner.target;
        activity.runOnUiThread(() -> {
            ActivityGdprAcceptedBinding binding = (ActivityGdprAcceptedBinding) activity.binding;
            binding.flProgress.setVisibility(View.GONE);
            try {
                binding.pdfViewer.load(file);
            } catch (PdfViewerCreationException e) {
                DialogHelper.showWarningMessage(activity, e.getMessage());
            }
        });
    }

    public void showError(String message) {
        quitLooper();
        GdprAcceptedActivity activity = (GdprAcceptedActivity) owner.target;
        activity.runOnUiThread(() -> {
            ((ActivityGdprAcceptedBinding) activity.binding).flProgress.setVisibility(View.GONE);
            DialogHelper.showWarningMessage(activity, message);
        });
    }

    // The download thread waits in Looper.loop() once the callback returns; quitting lets it end.
    private static void quitLooper() {
        Looper looper = Looper.myLooper();
        if (looper != null && looper != Looper.getMainLooper()) {
            looper.quitSafely();
        }
    }
}
