/* Stand-in for io.nlopez.smartlocation.SmartLocation of SmartLocation (not served here): location updates
   from the platform LocationManager (GPS, else network), one fix or continuous, stopped per context. */
package io.nlopez.smartlocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SmartLocation {
    /** The running request of each context, so a later control of the same context can stop it. */
    private static final Map<Context, LocationListener> RUNNING = new HashMap<>();

    private final Context context;

    private SmartLocation(Context context) {
        this.context = context;
    }

    public static SmartLocation with(Context context) {
        return new SmartLocation(context);
    }

    public LocationControl location() {
        return new LocationControl(context);
    }

    public static class LocationControl {
        private final Context context;
        private boolean oneFix;

        LocationControl(Context context) {
            this.context = context;
        }

        public LocationControl oneFix() {
            oneFix = true;
            return this;
        }

        @SuppressLint("MissingPermission")
        public void start(final OnLocationUpdatedListener listener) {
            stop();
            final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return;
            }
            // The stub asks the platform LocationManager for GPS when it is on, else network even
            // if that is off too; the library by default goes through Google Play Services fused
            // location with a fallback.
            String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            LocationListener locationListener = location -> {
                if (oneFix) {
                    stop();
                }
                listener.onLocationUpdated(location);
            };
            synchronized (RUNNING) {
                RUNNING.put(context, locationListener);
            }
            try {
                manager.requestLocationUpdates(provider, 1000L, 0f, locationListener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                synchronized (RUNNING) {
                    RUNNING.remove(context);
                }
            }
        }

        public void stop() {
            LocationListener running;
            synchronized (RUNNING) {
                running = RUNNING.remove(context);
            }
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (running != null && manager != null) {
                manager.removeUpdates(running);
            }
        }
    }
}
