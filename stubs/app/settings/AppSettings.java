// Stand-in for Firebase Crashlytics internals that the merged class app.common.CallbackHolder names; not app logic.
package app.settings;

/** Settings fetched for crash reporting. */
public class AppSettings {
}
