/*
 * Pairs the EventEncoder to notify with the activity that hosts dialogs; TaskCompletionHandler's
 * location case reads both.
 */
package app.util;

import app.callbacks.BaseActivity;
import app.events.EventEncoder;

public  final class PendingRequest {
    public final EventEncoder callback;
    public final BaseActivity host;

    public PendingRequest(EventEncoder callback, BaseActivity host) {
        this.callback = callback;
        this.host = host;
    }
}
