/*
 * Starts a Wi-Fi scan each time the screen resumes. A new WifiScanner is built on the application
 * context, with its results routed to a CallbackDispatcher for this activity. The scanner's three
 * receivers are unregistered first. If Wi-Fi is already on, the scanner's enabled callback runs at
 * once. If Wi-Fi can be switched on, a state receiver is registered to wait for that. Otherwise an
 * empty result list is reported and the failure callback runs.
 */
package com.bravofen.audit.activity.scanner;

import app.receiver.WifiStateReceiver;

import app.wifi.ReceiverUtils;
import app.wifi.WifiScanner;
import app.wifi.error.WifiErrorCode;

import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import app.callbacks.BaseActivity;
import app.scanner.CallbackDispatcher;

import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.databinding.ActivityWiFiScannerBinding;

import java.util.ArrayList;

public class WiFiScannerActivity extends BaseActivity<ActivityWiFiScannerBinding> {

    public static String scanTag = "";

    public WiFiScannerActivity() {
        super(true);
    }

    @Override
    public final void onResume() {
        super.onResume();

        AppConfig appConfig = AppConfig.instance;
        WifiScanner wifiScanner = new WifiScanner(appConfig);
        wifiScanner.resultsCallback = new CallbackDispatcher(this, 2);
        WifiStateReceiver wifiStateReceiver = wifiScanner.wifiStateReceiver;
        // All three receivers are unregistered before any is registered below, on the same
        // application context used for registration.
        ReceiverUtils.unregister(appConfig, wifiStateReceiver);
        ReceiverUtils.unregister(appConfig, wifiScanner.connectionReceiver);
        ReceiverUtils.unregister(appConfig, wifiScanner.scanReceiver);
        WifiManager wifiManager = wifiScanner.wifiManager;
        if (wifiManager.isWifiEnabled()) {
            // Wi-Fi is already on, so the scan path starts directly without waiting for a state
            // broadcast.
            wifiScanner.wifiEnabledCallback.run();
        } else if (wifiManager.setWifiEnabled(true)) {
            // Waits for Wi-Fi to be switched on before scanning
            IntentFilter filter = new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED");
            if (wifiStateReceiver != null) {
                try {
                    // Any exception during registration is swallowed. In that case nothing is
                    // waiting for the state change.
                    appConfig.registerReceiver(wifiStateReceiver, filter);
                } catch (Exception ignored) {
                }
            }
        } else {
            CallbackDispatcher resultsCallback = wifiScanner.resultsCallback;
            if (resultsCallback != null) {
                // The caller receives an empty list first, so it gets a result even when Wi-Fi
                // could not be enabled.
                resultsCallback.returnScanResult(new ArrayList<>());
            }
            WifiScanner.FailureCallback failureCallback = wifiScanner.failureCallback;
            WifiErrorCode error = WifiErrorCode.COULD_NOT_ENABLE_WIFI;
            failureCallback.run();
        }
    }
}
