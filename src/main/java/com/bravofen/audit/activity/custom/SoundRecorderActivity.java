/*
 * Drives a recorder screen. It starts with the play and confirm buttons hidden and gives the
 * chronometer a RecorderTickListener built on this activity. It routes the four buttons to
 * RecorderClickListener instances that each receive this activity and an index from 0 to 3. The
 * public recorder, isRecording and isPlaying fields are state that those listeners can reach
 * through the activity.
 */
package com.bravofen.audit.activity.custom;

import android.view.View;

import audio.AudioRecorder;

import app.callbacks.BaseActivity;

import com.bravofen.audit.databinding.ActivitySoundRecorderBinding;

import recording.RecorderClickListener;
import recording.RecorderTickListener;

public class SoundRecorderActivity extends BaseActivity<ActivitySoundRecorderBinding> {
    public static final int DEFAULT_VALUE = 0;

    public final AudioRecorder recorder = new AudioRecorder();
    public boolean isRecording = false;
    public boolean isPlaying = false;

    public SoundRecorderActivity() {
        super(true);
    }

    @Override
    public final void initViews() {
        binding.ibPlay.setVisibility(View.GONE);
        binding.ivOk.setVisibility(View.GONE);
        binding.soundRecorderChronometer.setOnChronometerTickListener(new RecorderTickListener(this));
    }

    @Override
    public final void setupListeners() {
        binding.ibSoundRecorder.setOnClickListener(new RecorderClickListener(this, 0));
        binding.ibPlay.setOnClickListener(new RecorderClickListener(this, 1));
        binding.ivOk.setOnClickListener(new RecorderClickListener(this, 2));
        binding.ivCancel.setOnClickListener(new RecorderClickListener(this, 3));
    }
}
