/*
 * Gets one location fix and hands it back to the calling screen. onResume installs a ScanHandler
 * as LocationHelper.pendingCallback and then asks LocationHelper to make sure location is enabled.
 * When a location arrives, its latitude and longitude go into a LocCoordinate. That coordinate is
 * returned under "CODE" with result -1 (RESULT_OK), and the screen finishes. A mock location
 * instead shows a warning dialog whose button is given the handler.
 */
package com.bravofen.audit.activity.scanner;

import app.screen.ActionClickListener;

import app.location.LocationListener;

import app.scanner.CallbackDispatcher;

import app.callbacks.BaseActivity;

import app.util.DialogHelper;
import app.util.LocationHelper;

import android.content.Intent;
import android.location.Location;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.LocCoordinate;
import com.bravofen.audit.databinding.ActivityGpsScannerBinding;

import java.util.Objects;

public class GpsScannerActivity extends BaseActivity<ActivityGpsScannerBinding> {
    public static final int REQUEST_CODE = 0;

    public GpsScannerActivity() {
        super(true);
    }

    /** The location listener of this screen; a dialog button closes the screen through it. */
    public abstract class ScanHandler implements LocationListener {
        /**
         * Outer activity reference, kept so code that holds only the listener can still reach the
         * screen.
         */
        public final GpsScannerActivity scannerActivity = GpsScannerActivity.this;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The callback is installed before ensureLocationEnabled runs, so it is in place whichever
        // way the location arrives.
        LocationHelper.pendingCallback = new ScanHandler() {

            @Override
            public final void onLocationReceived(Location location) {
                LocCoordinate coordinate = new LocCoordinate();
                Objects.toString(location);
                // A null location still returns RESULT_OK, carrying a coordinate whose fields were
                // never set.
                if (location != null) {
                    coordinate.setLat(location.getLatitude());
                    coordinate.setLog(location.getLongitude());
                }
                GpsScannerActivity.this.setResult(-1,
                        new Intent().putExtra("CODE", coordinate));
                GpsScannerActivity.this.finish();
            }

            @Override
            public final void onMockLocation() {
                // `this` here is the ScanHandler, not the activity, so the listener reaches the
                // screen through scannerActivity.
                DialogHelper.showWarningWithAction(GpsScannerActivity.this, R.string.title_id, new ActionClickListener(this, 13));
            }
        };
        LocationHelper.ensureLocationEnabled(new CallbackDispatcher(this, 0), this);
    }
}
