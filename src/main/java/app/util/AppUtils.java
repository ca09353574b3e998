/*
 * Static helpers shared across screens: a persistent per-install identifier, a one-second click
 * throttle, sound playback with no caller bookkeeping, and a process restart through a scheduled
 * alarm. The click throttle keeps its state in the public static lastClickTime, so every caller
 * shares one window.
 */
package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.SystemClock;

import app.prefs.FeatureFlags;

import java.util.UUID;

public final class AppUtils {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public static long lastClickTime;
    /**
     * Returns the stored SERIAL_NUMBER. When it is empty, a random UUID is created and stored, so
     * later calls return that same value.
     */
    public static String getSerialNumber() {
        String serialNumber = FeatureFlags.getString("SERIAL_NUMBER");
        if (android.text.TextUtils.isEmpty(serialNumber)) {
            serialNumber = UUID.randomUUID().toString();
            FeatureFlags.putString("SERIAL_NUMBER", serialNumber);
        }
        return serialNumber;
    }

    /**
     * A click is allowed only when at least 1000 ms of elapsed realtime have passed since the last
     * allowed click, and a refused click does not restart the window. For example, clicks 600 ms
     * and 1100 ms after an allowed one yield false, then true.
     */
    public static boolean isClickAllowed() {
        long clickInterval = SystemClock.elapsedRealtime() - lastClickTime;
        boolean allowClick = (clickInterval >= 1000);
        if (allowClick) {
            lastClickTime = SystemClock.elapsedRealtime();
        }
        return allowClick;
    }

    public static void playSound(Context context, int soundRes) {
        // create returns null when the resource cannot be prepared: then no sound plays.
        MediaPlayer mediaPlayer = MediaPlayer.create(context, soundRes);
        if (mediaPlayer == null) return;
        // The listener releases the player when playback finishes, so the caller keeps no
        // reference to it.
        mediaPlayer.setOnCompletionListener(new PlayerReleaseListener(mediaPlayer, 0));
        mediaPlayer.start();
    }

    // Schedules the intent to start in three seconds, then ends the process
    public static void restartApp(Context context, Intent intent) {
        intent.addFlags(291635200);

        PendingIntent pendingIntent;
        // From API 31 the pending intent is created mutable; older versions get a one-shot,
        // immutable intent.
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getActivity(
                    context,
                    DEFAULT_REQUEST_CODE,
                    intent,
                    PendingIntent.FLAG_MUTABLE
            );
        } else {
            pendingIntent = PendingIntent.getActivity(
                    context,
                    DEFAULT_REQUEST_CODE,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
            );
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(
                    AlarmManager.RTC,
                    System.currentTimeMillis() + 3000,
                    pendingIntent
            );
        }
        // The process ends at once, so the restart relies entirely on the alarm set above. If no
        // AlarmManager is available, the app only exits.
        System.exit(2);
    }
}
