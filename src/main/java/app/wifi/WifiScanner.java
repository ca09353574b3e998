package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import app.receiver.WifiStateReceiver;
import app.scanner.CallbackDispatcher;

/**
 * One Wi-Fi scan: once Wi-Fi is on, wifiEnabledCallback starts a scan and the scan receiver hands
 * the results to resultsCallback. The caller registers wifiStateReceiver when Wi-Fi must first be
 * switched on.
 */
public final class WifiScanner {
    public final Context context;
    public final WifiManager wifiManager;
    public CallbackDispatcher resultsCallback;
    public final WifiStateReceiver wifiStateReceiver;
    /** Set only while connecting to a network, which this scanner never does. */
    public BroadcastReceiver connectionReceiver;
    public final BroadcastReceiver scanReceiver;
    public final Runnable wifiEnabledCallback;
    public final FailureCallback failureCallback = new FailureCallback();

    public WifiScanner(Context context) {
        this.context = context;
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                ReceiverUtils.unregister(WifiScanner.this.context, this);
                if (resultsCallback != null) {
                    resultsCallback.returnScanResult(wifiManager.getScanResults());
                }
            }
        };
        this.wifiEnabledCallback = () -> {
            this.context.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            wifiManager.startScan();
        };
        this.wifiStateReceiver = new WifiStateReceiver(wifiEnabledCallback);
    }

    /** Ends a scan that cannot go on: no receiver of this scanner stays registered. */
    public final class FailureCallback implements Runnable {
        @Override
        public void run() {
            ReceiverUtils.unregister(context, wifiStateReceiver);
            ReceiverUtils.unregister(context, connectionReceiver);
            ReceiverUtils.unregister(context, scanReceiver);
        }
    }
}
