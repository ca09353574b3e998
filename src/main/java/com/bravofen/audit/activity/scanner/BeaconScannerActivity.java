/*
 * Runs a timed Bluetooth LE scan only while the screen is in the foreground. setupListeners
 * creates the scan callback bound to this activity. onResume starts a 15-second countdown, stamps
 * the start time and starts the LE scan with that callback. onPause stops the scan and cancels the
 * countdown. If the countdown runs out first, the screen finishes with result code 2000.
 */
package com.bravofen.audit.activity.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import app.callbacks.BaseActivity;
import app.scanner.BleScanCallback;
import app.timer.SimpleCountDownTimer;

import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.databinding.ActivityBeaconScannerBinding;

import java.util.HashSet;

public class BeaconScannerActivity extends BaseActivity<ActivityBeaconScannerBinding> {

    public static String allListKey = "allList";
    public final HashSet beacons = new HashSet<>();
    public long startTime;
    public CountDownTimer timeoutTimer;
    public BleScanCallback bleScanCallback;

    public BeaconScannerActivity() {
        super(true);
    }

    public static void setLeScanning(BluetoothAdapter bleAdapter, BluetoothAdapter.LeScanCallback leCallback, boolean doScan) {
        // From Android 12 on, scanning needs the BLUETOOTH_SCAN permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(AppConfig.instance,
                android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            // Both starting and stopping are skipped here, so on Android 12 and later without the
            // permission this method does nothing at all.
            return;
        }
        if (doScan) {
            bleAdapter.startLeScan(leCallback);
        } else {
            bleAdapter.stopLeScan(leCallback);
        }
    }

    @Override
    public final void setupListeners() {
        bleScanCallback = new BleScanCallback(this);
    }

    @Override
    public final void onPause() {
        // The adapter is fetched again on every pause and resume rather than kept in a field.
        final BluetoothAdapter mBluetoothAdapter =
                ((BluetoothManager) AppConfig.instance.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        setLeScanning(mBluetoothAdapter, bleScanCallback, false);
        // Cancelling here keeps onFinish from setting a result and finishing the screen after it
        // has left the foreground. The timer is created in onResume, so this relies on onResume
        // having run first.
        timeoutTimer.cancel();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Gives up scanning after 15 seconds
        timeoutTimer = new SimpleCountDownTimer(1000 * 15, 1000) {
            @Override
            public final void onFinish() {
                // The countdown is 1000 * 15 = 15000 ms, ticking every 1000 ms. Reaching the end
                // means the scan timed out, and the caller receives result code 2000.
                setResult(2000);
                finish();
            }
        };
        timeoutTimer.start();

        // The start time is taken after the timer has started, so each resume resets it.
        startTime = System.currentTimeMillis();

        final BluetoothAdapter mBluetoothAdapter =
                ((BluetoothManager) AppConfig.instance.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        setLeScanning(mBluetoothAdapter, bleScanCallback, true);
    }
}
