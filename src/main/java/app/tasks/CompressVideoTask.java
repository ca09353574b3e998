/*
 * Runs one transcoding job on AsyncTask's background thread and hands the result to callback on
 * the main thread. doInBackground builds a Transcoder job from the input path to the output path
 * with an exact-size video strategy, then blocks on the returned future until the job ends.
 * onPostExecute forwards the output path or null. callback must be set before the task finishes,
 * or the result is not delivered.
 */
package app.tasks;

import android.os.AsyncTask;

import com.otaliastudios.transcoder.Transcoder;
import com.otaliastudios.transcoder.TranscoderListener;
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;

/**
 * Re-encodes a video (params: input path, output path) to the given size and bit rate in the
 * background. The callback gets the output path, or null when the clip couldn't be compressed.
 */
public final class CompressVideoTask extends AsyncTask<String, Void, String> {
    public interface Callback {
        void onCompressed(String path);
    }

    /**
     * Target frame size in pixels, applied exactly by the strategy.
     */
    public final int width;
    public final int height;
    public final int bitRate;
    /**
     * Set by the caller after construction and read on the main thread in onPostExecute.
     */
    public Callback callback;

    public CompressVideoTask(int width, int height, int bitRate) {
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
    }

    @Override
    protected String doInBackground(String... paths) {
        try {
            // paths[0] is the input and paths[1] the output. Fewer than two paths throws, and the
            // catch turns that into null.
            Transcoder.into(paths[1])
                    .addDataSource(paths[0])
                    .setVideoTrackStrategy(DefaultVideoStrategy.exact(width, height).bitRate(bitRate).build())
                    .setListener(new TranscoderListener() {
                        @Override
                        public void onTranscodeProgress(double progress) {
                        }

                        @Override
                        public void onTranscodeCompleted(int successCode) {
                        }

                        @Override
                        public void onTranscodeCanceled() {
                        }

                        @Override
                        public void onTranscodeFailed(Throwable exception) {
                        }
                    })
                    .transcode()
                    .get();
            // Reached only when get returns normally. A failed or cancelled job throws from get
            // and is caught below.
            return paths[1];
        } catch (Exception e) {
            // Any failure, including an interrupt while waiting, gives null to the callback.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (callback != null) {
            callback.onCompressed(path);
        }
    }
}
