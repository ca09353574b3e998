package recording;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import app.callbacks.PlaybackCompletionListener;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.custom.SoundRecorderActivity;
import com.bravofen.audit.databinding.ActivitySoundRecorderBinding;

import java.io.File;

/**
 * The recorder screen's buttons: 0 starts or stops recording, 1 plays or stops the clip, 2 returns
 * the clip's path as "PATH", 3 drops the clip and leaves.
 */
public final class RecorderClickListener implements View.OnClickListener {
    public final SoundRecorderActivity activity;
    public final int index;

    public RecorderClickListener(SoundRecorderActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        SoundRecorderActivity activity = this.activity;
        ActivitySoundRecorderBinding binding = activity.binding;
        switch (index) {
            case 0:
                if (activity.isRecording) {
                    stopRecording(activity);
                    boolean recorded = activity.recorder.outputFile != null && activity.recorder.outputFile.length() > 0;
                    binding.ibPlay.setVisibility(recorded ? View.VISIBLE : View.GONE);
                    binding.ivOk.setVisibility(recorded ? View.VISIBLE : View.GONE);
                } else {
                    stopPlaying(activity);
                    deleteClip(activity);
                    binding.ibPlay.setVisibility(View.GONE);
                    binding.ivOk.setVisibility(View.GONE);
                    activity.recorder.setActive(true);
                    if (activity.recorder.isActive()) {
                        activity.isRecording = true;
                        binding.soundRecorderChronometer.setBase(SystemClock.elapsedRealtime());
                        binding.soundRecorderChronometer.start();
                    }
                }
                return;
            case 1:
                if (activity.isPlaying) {
                    stopPlaying(activity);
                } else if (activity.recorder.outputFile != null) {
                    activity.isPlaying = true;
                    binding.ibPlay.setImageResource(android.R.drawable.ic_media_pause);
                    activity.recorder.load(activity.recorder.outputFile.getAbsolutePath(), new PlaybackCompletionListener(activity, 1));
                }
                return;
            case 2:
                stopRecording(activity);
                stopPlaying(activity);
                File clip = activity.recorder.outputFile;
                if (clip != null && clip.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("PATH", clip.getAbsolutePath());
                    activity.setResult(-1, intent);
                } else {
                    activity.setResult(0);
                }
                activity.finish();
                return;
            default:
                stopRecording(activity);
                stopPlaying(activity);
                deleteClip(activity);
                activity.setResult(0);
                activity.finish();
        }
    }

    static void stopRecording(SoundRecorderActivity activity) {
        activity.recorder.release();
        activity.binding.soundRecorderChronometer.stop();
        activity.isRecording = false;
    }

    private static void stopPlaying(SoundRecorderActivity activity) {
        activity.recorder.stopPlayback();
        if (activity.isPlaying) {
            activity.isPlaying = false;
            activity.binding.ibPlay.setImageResource(R.drawable.ic_play);
        }
    }

    private static void deleteClip(SoundRecorderActivity activity) {
        File clip = activity.recorder.outputFile;
        if (clip != null) {
            clip.delete();
            activity.recorder.outputFile = null;
        }
    }
}
