// Stand-in for Firebase Crashlytics internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

/** Hears the analytics events of the app. */
public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
