/*
 * Hosts a barcode scanner screen. onCreate wires the layout and window insets, builds a
 * CaptureManager around the DecoratedBarcodeView, configures it from the launching intent and
 * saved state, and starts decoding. The lifecycle, permission and saved-state callbacks that
 * follow are forwarded to the same manager, so camera use tracks the activity.
 */
package com.bravofen.audit.activity.custom;

import androidx.core.view.ViewCompat;

import app.callbacks.CallbackDispatcher;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.EdgeToEdge;

import com.bravofen.audit.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.appcompat.app.AppCompatActivity;


public class CaptureActivity extends AppCompatActivity {

    public static final int defaultOrientationLock = 0;

    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(2131558432);

        barcodeView = (DecoratedBarcodeView) findViewById(R.id.dbv_capture_barcode);

        View mainLayout = findViewById(R.id.ll_capture_barcode_main);
        CallbackDispatcher insetsListener = new CallbackDispatcher(27);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, insetsListener);

        captureManager = new CaptureManager(this, barcodeView);
        // Intent extras and any saved state configure the scan before decode is called;
        // savedInstanceState is null on a first launch.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);

        // Decode a single barcode
        captureManager.decode();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        // Permission results are forwarded unchanged to the manager, and super is not called.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first; the default handling runs only when it returns
        // false.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
