package app.location;

import android.location.Location;

/** Waits for the single fix that LocationHelper delivers to its pending listener. */
public interface LocationListener {
    void onLocationReceived(Location location);

    /** Called instead of onLocationReceived when the fix comes from a mock provider. */
    void onMockLocation();
}
