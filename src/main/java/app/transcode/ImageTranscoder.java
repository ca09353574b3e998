package app.transcode;

import app.image.CloseableImage;
import app.imagedata.EncodedImage;
import app.imageformat.ImageFormat;
import app.imagerequest.ImageRequest;
import app.resize.ResizeOptions;

import android.graphics.ColorSpace;

/**
 * Turns an encoded image into a CloseableImage, optionally resized. Call transcode only for images
 * and formats that the supports methods accept.
 */
public interface ImageTranscoder {
    public String getIdentifier();

    public CloseableImage transcode(EncodedImage encodedImage, ResizeOptions resizeOptions, ImageRequest imageRequest, ColorSpace iccProfile);

    public boolean supportsEncoded(ImageRequest imageRequest, EncodedImage encodedImage);

    public boolean supportsFormat(ImageFormat imageFormat);
}
