package audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.bravofen.audit.config.AppConfig;

import java.io.File;
import java.io.IOException;

/**
 * Records push-to-talk clips from the microphone into outputFile and plays clips posted by others.
 */
public final class AudioRecorder {
    public File outputFile;
    private MediaRecorder recorder;
    private MediaPlayer player;

    /** True starts a new clip in the cache folder; false stops the current one. */
    public void setActive(boolean active) {
        release();
        if (!active) return;
        Context context = AppConfig.instance;
        outputFile = new File(context.getCacheDir(), "ptt_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            // a recorder that fails while running is freed, so isActive turns false
            mediaRecorder.setOnErrorListener((failed, what, extra) -> release());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recorder = mediaRecorder;
        } catch (IOException | RuntimeException e) {
            // no microphone or no permission: nothing is recorded
            mediaRecorder.release();
        }
    }

    /** Stops and frees the recorder; the clip recorded so far stays in outputFile. */
    public void release() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException noData) {
            // stopped before any audio arrived
        }
        recorder.release();
        recorder = null;
    }

    /** True while a clip is being recorded. */
    public boolean isActive() {
        return recorder != null;
    }

    /** Stops the clip being played, if any. */
    public void stopPlayback() {
        if (player == null) return;
        player.release();
        player = null;
    }

    /** Plays the clip at path (a URL or a file path); a clip still playing is stopped first. */
    public void load(String path, MediaPlayer.OnCompletionListener listener) {
        if (player != null) {
            player.release();
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setOnCompletionListener(done -> {
            if (listener != null) listener.onCompletion(done);
            done.release();
            if (player == done) player = null;
        });
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
            player = null;
        }
    }
}
