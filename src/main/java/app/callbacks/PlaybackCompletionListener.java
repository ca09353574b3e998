/*
 * Reacts to the end of media playback according to kind. Kind 0 clears PttRecordAdapter's static
 * selectedId and refreshes that adapter, so its rows rebind with no selected id. Any other kind
 * resets the play state and button of a SoundRecorderActivity.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.custom.SoundRecorderActivity;
import com.bravofen.audit.databinding.ActivitySoundRecorderBinding;

import app.adapter.PttRecordAdapter;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public PlaybackCompletionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        String str;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                str = MenuActivity.TAG;
                PttRecordAdapter.selectedId = "";
                ((PttRecordAdapter) obj).notifyDataSetChanged();
                return;
            default:
                SoundRecorderActivity soundRecorderActivity = (SoundRecorderActivity) obj;
                // isPlaying is flipped rather than set, so it ends false only if it was true while
                // the sound played; the button then shows the play icon again.
                soundRecorderActivity.isPlaying = !soundRecorderActivity.isPlaying;
                ((ActivitySoundRecorderBinding) soundRecorderActivity.binding).ibPlay.setImageResource(R.drawable.ic_play);
                return;
        }
    }
}
