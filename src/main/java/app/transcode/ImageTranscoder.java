/*
 * Converts an encoded image into a decoded CloseableImage using the resize options, the request
 * and a colour space. Callers can first ask whether a format, or a given encoded image, is
 * supported.
 */
package app.transcode;

import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.common.ResizeOptions;

import android.graphics.ColorSpace;

public interface ImageTranscoder {
    public String getIdentifier();

    public CloseableImage transcode(EncodedImage encodedImage, ResizeOptions resizeOptions, ImageRequest imageRequest, ColorSpace iccProfile);

    public boolean supportsEncoded(ImageRequest imageRequest, EncodedImage encodedImage);

    public boolean supportsFormat(ImageFormat imageFormat);
}
