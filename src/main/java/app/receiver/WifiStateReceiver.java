package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import app.wifi.ReceiverUtils;

/** Waits for Wi-Fi to be switched on, then stops listening and runs the given step once. */
public final class WifiStateReceiver extends BroadcastReceiver {
    public final Runnable onEnabled;

    public WifiStateReceiver(Runnable onEnabled) {
        this.onEnabled = onEnabled;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        if (state == WifiManager.WIFI_STATE_ENABLED) {
            ReceiverUtils.unregister(context, this);
            onEnabled.run();
        }
    }
}
