/*
 * Scans codes with the device camera. initViews creates a CodeScanner bound to the binding's
 * scanner view. Each resume sets a CallbackDispatcher as the decode callback and starts the
 * preview. Each pause stops the preview and releases the scanner's resources.
 */
package com.bravofen.audit.activity.scanner;

import app.callbacks.BaseActivity;
import app.scanner.CallbackDispatcher;

import com.budiyev.android.codescanner.CodeScanner;
import com.bravofen.audit.databinding.ActivityQrCodeScannerBinding;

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
        if (scanner.isPreviewActive()) {
            scanner.stopPreview();
        }
        // Resources are released on every pause. The next onResume starts the preview again on the
        // same scanner object.
        scanner.releaseResources();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        CodeScanner scanner = codeScanner;
        CallbackDispatcher decodeCallback = new CallbackDispatcher(this, 1);
        // The decode callback is set before the preview starts, so decoding can report through it
        // from the first frame.
        scanner.setDecodeCallback(decodeCallback);
        codeScanner.startPreview();
    }
}
