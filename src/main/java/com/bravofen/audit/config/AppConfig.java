package com.bravofen.audit.config;

import app.drawee.ControllerBuilderSupplier;

import app.pipeline.PipelineConfig;
import app.pipeline.PipelineFactory;

import app.init.ServiceInitializer;

import app.prefs.FeatureFlags;

import app.trace.Tracing;

import app.log.LogConfig;
import app.log.LogWriter;

import app.nativeload.NativeLibraryLoader;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bravofen.audit.data.res.Device;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.notification.NotificationData;
import com.calratec.server.Authentication;
import com.calratec.server.EndpointManager;

import java.lang.reflect.InvocationTargetException;

import app.image.ImagePipelineSetup;

import app.core.Locator;

/**
 * Application subclass. instance is set in onCreate and is used elsewhere as a process-wide
 * Context, so it is null until onCreate runs.
 */
public class AppConfig extends Application {
    public static AppConfig instance;

    public String authToken;
    public Employee employee;
    public Device device;
    public String sessionId;
    public NotificationData notificationData;

    /**
     * False when the flag was never stored.
     */
    public static boolean isOrganizationAdmin() {
        return FeatureFlags.preferences.getBoolean("organizationAdmin", false);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        Tracing.check();
        // A repeat call only logs a warning at level 5 and keeps the existing setup.
        if (ImagePipelineSetup.initialized) {
            if (LogConfig.logger.isLoggable(5)) {
                LogWriter.log(ImagePipelineSetup.class.getSimpleName(), 5,
                        "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
            }
        } else {
            ImagePipelineSetup.initialized = true;
        }
        // Loads the native image code, falling back to the default loader
        if (!NativeLibraryLoader.isInitialized()) {
            Tracing.check();
            try {
                // The native initialiser is found by reflection, so the app still runs without
                // that class. Any lookup or invoke failure falls back to NativeLibraryLoader.init.
                Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
                        .getMethod("init", Context.class).invoke(null, this);
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException
                     | NoSuchMethodException e) {
                NativeLibraryLoader.init(new Locator(4));
            } finally {
                Tracing.check();
            }
        }
        Context applicationContext = getApplicationContext();
        // The pipeline is built while holding the PipelineFactory class lock.
        synchronized (PipelineFactory.class) {
            Tracing.check();
            PipelineConfig.Builder builder = new PipelineConfig.Builder(applicationContext);
            PipelineFactory.initialize(new PipelineConfig(builder));
            Tracing.check();
        }
        Tracing.check();
        SimpleDraweeView.o = new ControllerBuilderSupplier(applicationContext);
        Tracing.check();
        Tracing.check();
        ServiceInitializer.initialize(this);

        // Set once at startup. Code that uses EndpointManager or Authentication before onCreate
        // reaches here sees neither the URL nor the preferences.
        EndpointManager.setServerUrl("https://api.backend.example");
        Authentication.setSharedPreferences(this);

    }
}
