// Stand-in for Firebase measurement internals that the merged class app.common.CallbackHolder names; not app logic.
package app.measurement;

public final class FirestoreSettingsHolder {
    public ConfigStore logger;

    public FirestoreSettingsHolder(ConfigStore logger) {
        this.logger = logger;
    }

    public static void checkInitialized(ConfigStore store) {
        if (store == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
