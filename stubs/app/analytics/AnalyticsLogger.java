// Stand-in for Firebase analytics connector internals that the merged class app.common.CallbackHolder names; not app logic.
package app.analytics;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(String origin, String name, Bundle params);
}
