/*
 * Unchecking the checkbox deletes the stored work email and password from the encrypted
 * preferences; checking it changes nothing.
 */
package app.login;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.prefs.FeatureFlags;
import app.security.EncryptedPrefs;

public final class CredentialClearListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The comparison boxes z, so it is true only for the unchecked state.
        if (Boolean.FALSE.equals(z)) {
            String[] keys = {"WORK_EMAIL", "PASSWORD"};
            for (int i = 0; i < 2; i++) {
                String key = keys[i];
                EncryptedPrefs securePrefs = FeatureFlags.encryptedPrefs;
                SharedPreferences.Editor editor = securePrefs.prefs.edit();
                // Removes the entry under the hashed form of the name, not the plain name, and
                // each key gets its own editor and apply.
                editor.remove(EncryptedPrefs.hashKey(key));
                editor.apply();
            }
        }
    }
}
