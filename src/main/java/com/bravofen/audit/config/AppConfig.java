/*
 * Application subclass that holds process-wide state. onCreate publishes the instance in a static
 * field, starts Fresco and Firebase, sets the server URL and gives Authentication this context.
 * The session fields are plain public fields with no synchronisation. AppConfig.instance stays
 * null until onCreate has run.
 */
package com.bravofen.audit.config;

import android.app.Application;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import app.prefs.FeatureFlags;
import com.bravofen.audit.data.res.Device;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.notification.NotificationData;
import com.calratec.server.Authentication;
import com.calratec.server.EndpointManager;

public class AppConfig extends Application {
    public static AppConfig instance;

    public String authToken;
    public Employee employee;
    public Device device;
    public String sessionId;
    public NotificationData notificationData;

    /**
     * Reads the flag from FeatureFlags.preferences and returns false when the key is absent.
     */
    public static boolean isOrganizationAdmin() {
        return FeatureFlags.preferences.getBoolean("organizationAdmin", false);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set first, so the initializers below and any later screen can reach the application
        // context through it.
        instance = this;

        // Fresco's image pipeline, for the SimpleDraweeView images
        Fresco.initialize(this);
        FirebaseApp.initializeApp(this);

        EndpointManager.setServerUrl("https://api.backend.example");
        Authentication.setSharedPreferences(this);

    }
}
