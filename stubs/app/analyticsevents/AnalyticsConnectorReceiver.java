// Stand-in for Firebase Crashlytics analytics internals that the merged class app.common.CallbackHolder names; not app logic.
package app.analyticsevents;

import android.os.Bundle;

public interface AnalyticsConnectorReceiver {
    void logAnalyticsEvent(Bundle params);
}
