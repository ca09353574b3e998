// Stand-in for ZXing Android Embedded internals (CaptureManager's error-dialog click handler, which
// holds the scanning activity) that the merged class app.screen.ActionClickListener names; not app logic.
package com.journeyapps.barcodescanner;

import android.app.Activity;

public final class b_2 {
    public final Activity a;

    public b_2(Activity activity) {
        this.a = activity;
    }
}
