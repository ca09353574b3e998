/* Stand-in for com.budiyev.android.codescanner.CodeScanner of the code-scanner library (not served here): decodes
   camera frames with ZXing while its preview is active and hands each decoded code to its decode callback; in the
   library's default single-scan mode the preview stops after a code. There is no camera here: a test or the start
   command shows it a frame with showFrame. */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

public final class CodeScanner {
    // the scanners whose preview is running, which see the frames the camera shows
    private static final List<CodeScanner> PREVIEWING = new ArrayList<>();

    private DecodeCallback decodeCallback;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
    }

    public void setDecodeCallback(@Nullable DecodeCallback callback) {
        synchronized (PREVIEWING) {
            decodeCallback = callback;
        }
    }

    public void startPreview() {
        synchronized (PREVIEWING) {
            if (!PREVIEWING.contains(this)) {
                PREVIEWING.add(this);
            }
        }
    }

    public void stopPreview() {
        synchronized (PREVIEWING) {
            PREVIEWING.remove(this);
        }
    }

    public boolean isPreviewActive() {
        synchronized (PREVIEWING) {
            return PREVIEWING.contains(this);
        }
    }

    public void releaseResources() {
        stopPreview();
    }

    /**
     * Shows a frame to the camera: each scanner with an active preview decodes it and, when it holds a code,
     * stops its preview and calls its decode callback with the result. Returns whether a code was decoded.
     */
    public static boolean showFrame(@NonNull Bitmap frame) {
        List<CodeScanner> scanners;
        synchronized (PREVIEWING) {
            scanners = new ArrayList<>(PREVIEWING);
        }
        if (scanners.isEmpty()) {
            return false;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException noCode) {
            return false;
        }
        for (CodeScanner scanner : scanners) {
            DecodeCallback callback;
            synchronized (PREVIEWING) {
                PREVIEWING.remove(scanner);
                callback = scanner.decodeCallback;
            }
            if (callback != null) {
                callback.onDecoded(result);
            }
        }
        return true;
    }
}
