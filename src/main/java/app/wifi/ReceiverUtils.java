package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;

public final class ReceiverUtils {

    private ReceiverUtils() {
    }

    /** Unregisters the receiver; one that is null or not registered is left alone. */
    public static void unregister(Context context, BroadcastReceiver receiver) {
        if (receiver == null) return;
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException notRegistered) {
            // nothing was registered under this receiver
        }
    }
}
