package app.util;

/**
 * Each manager owns one AppConfigListener, created together with it.
 */
public final class ConfigManager {
    public static ConfigManager instance;

    public com.google.firebase.firestore.f_2 firestore;
    public final AppConfigListener listener = new AppConfigListener();

}
