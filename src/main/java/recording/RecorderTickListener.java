package recording;

import android.view.View;
import android.widget.Chronometer;

import com.bravofen.audit.activity.custom.SoundRecorderActivity;

/**
 * Watches the recording clock: when the recorder has stopped on its own (the microphone went away
 * or refused), the clock stops and the clip recorded so far is offered for play and confirm.
 */
public final class RecorderTickListener implements Chronometer.OnChronometerTickListener {
    public final SoundRecorderActivity activity;

    public RecorderTickListener(SoundRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        if (activity.isRecording && !activity.recorder.isActive()) {
            RecorderClickListener.stopRecording(activity);
            activity.binding.ibPlay.setVisibility(View.VISIBLE);
            activity.binding.ivOk.setVisibility(View.VISIBLE);
        }
    }
}
