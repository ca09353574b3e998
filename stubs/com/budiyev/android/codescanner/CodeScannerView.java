/* Stand-in for com.budiyev.android.codescanner.CodeScannerView of the code-scanner library (not served here):
   the area where the camera preview is shown. There is no camera here; frames come through CodeScanner. */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
