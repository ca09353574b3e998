package app.ui;

import app.login.LoginFragment;
import app.login.LoginPinFragment;
import app.prefs.FeatureFlags;

import com.bravofen.audit.R;

import java.util.Locale;

/**
 * Work run on the UI thread, by kind. Kinds 8 (e-mail login) and 9 (PIN login): one tick of the
 * lock-out countdown that follows three failed logins. The lock lasts an hour from the stored
 * ERROR_LOGIN_DATE; while it lasts the remaining time shows, and when it is over the login opens
 * again and the countdown stops.
 */
public final class UiRunnable implements Runnable {
    public static final long LOCK_MILLIS = 60L * 60L * 1000L;

    public final Object target;
    public final int kind;

    public UiRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Milliseconds left of the lock-out; 0 or less when there is none. */
    public static long lockRemaining() {
        long lockedAt = FeatureFlags.preferences.getLong("ERROR_LOGIN_DATE", -1L);
        if (lockedAt < 0) {
            return 0;
        }
        return lockedAt + LOCK_MILLIS - System.currentTimeMillis();
    }

    @Override
    public void run() {
        long remaining = lockRemaining();
        switch (kind) {
            case 8: {
                LoginFragment fragment = (LoginFragment) target;
                if (remaining <= 0) {
                    if (fragment.countdownTimer != null) {
                        fragment.countdownTimer.cancel();
                    }
                    fragment.countdownTimer = null;
                    FeatureFlags.preferences.edit().remove("ERROR_LOGIN_DATE").apply();
                    fragment.setLoginLocked(false);
                } else {
                    fragment.binding.tvTimeError.setText(remainingText(fragment.getString(R.string.label_remaining_time), remaining));
                }
                return;
            }
            default: {
                LoginPinFragment fragment = (LoginPinFragment) target;
                if (remaining <= 0) {
                    if (fragment.countdownTimer != null) {
                        fragment.countdownTimer.cancel();
                    }
                    fragment.countdownTimer = null;
                    FeatureFlags.preferences.edit().remove("ERROR_LOGIN_DATE").apply();
                    fragment.setLockoutState(false);
                } else {
                    fragment.binding.tvErrorLogin.setText(remainingText(fragment.getString(R.string.action_remains), remaining));
                }
                return;
            }
        }
    }

    private static String remainingText(String label, long remaining) {
        long seconds = (remaining + 999) / 1000;
        return String.format(Locale.ROOT, "%s : %02d:%02d", label, seconds / 60, seconds % 60);
    }
}
