/*
 * Stand-in for Firebase Messaging internals (SharedPreferencesQueue) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class PrefsQueue {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final ArrayDeque<String> items = new ArrayDeque<>();

    public PrefsQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
