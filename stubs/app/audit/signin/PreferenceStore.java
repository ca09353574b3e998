// Stand-in for Google Sign-In internals (its preference storage) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package app.audit.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/** One store per process; lock guards changes to prefs. */
public class PreferenceStore {
    private static PreferenceStore instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    /** The saved default account, or null when none is saved. */
    public String load() {
        return read("defaultGoogleSignInAccount");
    }

    /** The saved default sign-in options, or null when none are saved. */
    public String init() {
        return read("defaultGoogleSignInOptions");
    }

    private String read(String key) {
        lock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
