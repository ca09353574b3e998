package com.bravofen.audit.activity.custom;

import P.E_2;
import P.N_2;

import app.callbacks.CallbackDispatcher;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.k_2;

import com.bravofen.audit.R;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import g.d_2;

import java.util.WeakHashMap;

/**
 * Barcode scanner screen; each lifecycle call is forwarded to the CaptureManager.
 */
public class CaptureActivity extends d_2 {

    public static final int defaultOrientationLock = 0;

    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        k_2.a(this);
        setContentView(2131558432);

        barcodeView = (DecoratedBarcodeView) findViewById(R.id.dbv_capture_barcode);

        View mainLayout = findViewById(R.id.ll_capture_barcode_main);
        CallbackDispatcher insetsListener = new CallbackDispatcher(27);
        WeakHashMap<View, N_2> viewMap = E_2.a;
        E_2.d_2.u(mainLayout, insetsListener);

        captureManager = new CaptureManager(this, barcodeView);
        // The manager reads its settings from the intent and from the saved state.
        captureManager.c(getIntent(), savedInstanceState);

        // Decode a single barcode
        DecoratedBarcodeView decoratedView = captureManager.b;
        BarcodeView innerView = decoratedView.a;
        DecoratedBarcodeView.WrappedCallback callback = decoratedView.new WrappedCallback(captureManager.l);
        innerView.G = BarcodeView.DecodeMode.SINGLE;
        innerView.H = callback;
        innerView.i();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending handler messages are removed so nothing queued runs after the screen is gone.
        captureManager.g = true;
        captureManager.h.a();
        captureManager.j.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept in saved state so a recreated screen keeps the same orientation lock.
        outState.putInt(
                "SAVED_ORIENTATION_LOCK",
                captureManager.c
        );
    }

    @Override
    public final void onResume() {
        super.onResume();
        captureManager.f();
    }

    @Override
    public final void onPause() {
        super.onPause();
        captureManager.d();
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        // Forwarded so the scanner can open the camera once permission is granted.
        captureManager.e(grantResults, requestCode);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first; keys it does not handle fall through.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
