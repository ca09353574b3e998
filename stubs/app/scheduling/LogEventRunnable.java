// Stand-in for Firebase measurement internals that the merged class app.common.CallbackHolder names; not app logic.
package app.scheduling;

import android.os.Bundle;

import app.measurement.ResponseHandler;

/** Records one event with the recorder of the holder's ResponseHandler. */
public final class LogEventRunnable implements Runnable {
    /** The merged holder (app.common.CallbackHolder) whose public target is the ResponseHandler. */
    private final Object holder;
    private final String origin;
    private final String name;
    private final Bundle params;

    public LogEventRunnable(Object holder, String origin, String name, Bundle params) {
        this.holder = holder;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        ResponseHandler handler;
        try {
            handler = (ResponseHandler) holder.getClass().getField("target").get(holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        handler.recorder.recordEvent(origin, name, params, true, true, System.currentTimeMillis());
    }
}
