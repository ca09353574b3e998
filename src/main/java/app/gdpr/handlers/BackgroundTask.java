package app.gdpr.handlers;

import app.host.MediaPickerBase;
import app.util.DialogHelper;

/**
 * Runs on the main thread once every upload of MediaPickerBase.uploadFiles has answered (kind 9):
 * hides the loading and shows the upload error left in the error slot, if any.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final MediaPickerBase picker;
    public final String[] errorMessage;

    public BackgroundTask(int kind, MediaPickerBase picker, String[] errorMessage) {
        this.kind = kind;
        this.picker = picker;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        picker.activity.hideLoading();
        if (errorMessage[0] != null) {
            DialogHelper.showWarningMessage(picker.activity, errorMessage[0]);
        }
    }
}
