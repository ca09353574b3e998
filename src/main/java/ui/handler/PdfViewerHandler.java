/*
 * Main-thread handler that reacts to messages whose what is 1 by reading a PdfResult from the
 * message object.
 */
package ui.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bravofen.audit.activity.custom.CompleteListener;

import pdf.PdfResult;

public final class PdfViewerHandler extends Handler {
    public final CompleteListener activity;

    public PdfViewerHandler(CompleteListener activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Other what values go to Handler's default handling; a null activity skips the cast.
        if (message.what != 1) {
            super.handleMessage(message);
        } else  if (activity != null) {
            var result = (PdfResult) message.obj;
        }
    }
}
