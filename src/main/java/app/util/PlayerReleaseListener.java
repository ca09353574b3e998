/*
 * Releases the given MediaPlayer when playback completes. Mode 0 releases it directly, and any
 * other mode stops the player first.
 */
package app.util;

import android.media.MediaPlayer;

public final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;
    public final int mode;
    public PlayerReleaseListener(MediaPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (mode) {
            case 0: {
                // The player cannot be used after release, so this callback must be its last use.
                player.release();

                return;
            }
            default: {
                player.stop();
                player.release();

                return;
            }
        }
    }
}
