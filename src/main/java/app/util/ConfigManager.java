/*
 * Holds a shared instance with a Firestore listener registration and the AppConfigListener that
 * receives configuration snapshots.
 */
package app.util;

public final class ConfigManager {
    public static ConfigManager instance;

    public com.google.firebase.firestore.ListenerRegistration firestore;
    public final AppConfigListener listener = new AppConfigListener();

}
