/*
 * Holds image request settings and creates builders with fixed defaults through fromUri;
 * isSupportedScheme tests a uri's scheme against the shared static schemes set.
 */
package imagerequest;

import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import imaging.DownsampleMode;

import android.net.Uri;

import java.util.HashSet;
import java.util.Objects;

public final class ImageRequestBuilder {
    // Schemes checked by isSupportedScheme
    public static final HashSet schemes = new HashSet();
    public int rotationAngle;
    public Uri uri;
    public boolean progressiveRenderingEnabled;
    public ResizeOptions resizeOptions;
    public Priority requestPriority;

    public ImageRequest.RequestLevel fetchMode;
    public ImageRequest.CacheChoice cacheChoice;
    public DownsampleMode downsampleMode;

    public static final class InvalidRequestException extends RuntimeException {
        public InvalidRequestException(String reason) {
            // Every message gets a prefix, so reason "no uri" becomes "Invalid request builder: no
            // uri".
            super("Invalid request builder: ".concat(reason));
        }
    }

    /**
     * Returns false for a null uri or an empty set; matching uses String.equals, so it is
     * case-sensitive and a uri without a scheme never matches.
     */
    public static boolean isSupportedScheme(Uri uri) {
        if (ImageRequestBuilder.schemes != null && uri != null) {
            for (String scheme : (HashSet<String>) ImageRequestBuilder.schemes) {
                if (scheme.equals(uri.getScheme())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static ImageRequestBuilder fromUri(Uri uri) {
        ImageRequestBuilder requestBuilder = new ImageRequestBuilder();
        // Defaults: full fetch, no rotation or resize, default downsample and cache, progressive
        // rendering off, HIGH priority.
        requestBuilder.uri = null;
        requestBuilder.fetchMode = ImageRequest.RequestLevel.FULL_FETCH;
        requestBuilder.rotationAngle = 0;
        requestBuilder.resizeOptions = null;
        requestBuilder.downsampleMode = DownsampleMode.DEFAULT;
        requestBuilder.cacheChoice = ImageRequest.CacheChoice.DEFAULT;
        requestBuilder.progressiveRenderingEnabled = false;
        requestBuilder.requestPriority = Priority.HIGH;
        // A null uri throws NullPointerException here, after the defaults were set but before the
        // builder is returned.
        Objects.requireNonNull(uri);
        requestBuilder.uri = uri;
        return requestBuilder;
    }
}
