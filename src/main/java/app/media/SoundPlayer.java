package app.media;

import android.media.MediaPlayer;

import com.bravofen.audit.config.AppConfig;

import app.util.PlayerReleaseListener;

/**
 * Plays one of the app's short raw sounds (warning, success, scan result) through the
 * application context, so callers without an activity at hand can use it.
 */
public final class SoundPlayer {

    private SoundPlayer() {
    }

    /**
     * Nothing plays when the application is not up yet or the sound cannot be prepared; the
     * player releases itself once the sound has finished.
     */
    public static void play(int soundRes) {
        if (AppConfig.instance == null) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(AppConfig.instance, soundRes);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new PlayerReleaseListener(player, 0));
        player.start();
    }
}
