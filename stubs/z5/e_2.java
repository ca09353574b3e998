// Stand-in for Play app-update internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package z5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import A5.o_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the install-state listeners; the broadcast receiver for the filter is registered while
 * there is at least one listener, and every broadcast goes to all of them.
 */
public class e_2 {
    public interface Listener {
        void onStateUpdate(Intent intent);
    }

    private final o_2 logger;
    private final IntentFilter filter;
    private final Context context;
    private final List<Listener> listeners = new ArrayList<>();
    private BroadcastReceiver receiver;

    public e_2(o_2 logger, IntentFilter filter, Context context) {
        this.logger = logger;
        this.filter = filter;
        this.context = context;
    }

    public synchronized void register(Listener listener) {
        logger.d("registerListener");
        listeners.add(listener);
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    List<Listener> copy;
                    synchronized (e_2.this) {
                        copy = new ArrayList<>(listeners);
                    }
                    for (Listener l : copy) {
                        l.onStateUpdate(intent);
                    }
                }
            };
            context.registerReceiver(receiver, filter);
        }
    }

    public synchronized void unregister(Listener listener) {
        logger.d("unregisterListener");
        listeners.remove(listener);
        if (listeners.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
