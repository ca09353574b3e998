/*
 * Creates a transcoder for an image format, given an enabled flag.
 */
package app.transcode;

import com.facebook.imageformat.ImageFormat;

public interface ImageTranscoderFactory {
    public ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean enabled);
}
