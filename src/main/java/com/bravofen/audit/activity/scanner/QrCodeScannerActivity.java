package com.bravofen.audit.activity.scanner;

import app.callbacks.BaseActivity;
import app.scanner.CallbackDispatcher;

import com.budiyev.android.codescanner.CodeScanner;
import com.bravofen.audit.databinding.ActivityQrCodeScannerBinding;

/**
 * Scans QR codes with the CodeScanner library and hands decoded results to a CallbackDispatcher
 * built with 1.
 */
public class QrCodeScannerActivity extends BaseActivity<ActivityQrCodeScannerBinding> {

    public static final int REQUEST_CODE = 0;
    public CodeScanner codeScanner;

    public QrCodeScannerActivity() {
        super(true);
    }

    @Override
    public final void initViews() {
        codeScanner = new CodeScanner(this, binding.qrCodeScanner);
    }

    @Override
    public final void onPause() {
        CodeScanner scanner = codeScanner;
        // Stops an active preview before releasing the scanner
        if (scanner.s) {
            if (scanner.y && scanner.s && scanner.y) {
                scanner.e.removeCallback(scanner.f);
                scanner.h(false);
            }
            scanner.a();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        CodeScanner scanner = codeScanner;
        CallbackDispatcher decodeCallback = new CallbackDispatcher(this, 1);
        // The callback is stored on the scanner, and also pushed to the existing decoder when s is
        // set, all while holding the lock on a.
        synchronized (scanner.a) {
            scanner.p = decodeCallback;
            if (scanner.s) {
                if (scanner.q != null) {
                    scanner.q.decoder.decodeCallback = decodeCallback;
                }
            }
        }
        // Runs only after the decode callback is in place.
        codeScanner.f();
    }
}
