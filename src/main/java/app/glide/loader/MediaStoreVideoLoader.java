/*
 * Lets Glide load small thumbnails for Uris accepted by ParcelUtil.isMediaContentUri whose path
 * has a video segment. buildLoadData offers a thumbnail fetch only when the size fits the bounds
 * and the frame option is -1; otherwise it returns null. The factory passes its context to each
 * loader it builds.
 */
package app.glide.loader;

import android.content.Context;
import android.net.Uri;

import app.support.ParcelUtil;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

/**
 * An {@link ModelLoader} for translating {@link Uri}s that
 * contain a content id for a video MediaProvider Uri into an
 * {@link InputStream} data.
 */
public final class MediaStoreVideoLoader implements ModelLoader<Uri, InputStream> {
    public final Context appContext;

    public MediaStoreVideoLoader(Context context) {
        // Keeps the application context rather than the one passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        LoadData<InputStream> loadData = null;
        // These are the same bounds as the image loader: at most 512 wide and 384 high, and
        // neither dimension Integer.MIN_VALUE.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE
                && width <= 2 * 256 && height <= 2 * 192) {
            Long duration = options.get(VideoDecoder.TARGET_FRAME);
            // The null check must come first, because comparing with -1L unboxes duration and
            // would throw on null. Any frame value other than -1 also leaves loadData null.
            if (null != duration && -1L == duration) {
                // The key is the Uri alone, so sizes of one Uri share it.
                ObjectKey localThumbnail = new ObjectKey(uri);
                loadData = new LoadData<>(localThumbnail, ThumbFetcher.buildVideoFetcher(appContext, uri));
            }
        }
        return loadData;
    }

    @Override
    public boolean handles(Uri uri) {
        // Matches only a path segment equal to video, not one that merely contains that text.
        return ParcelUtil.isMediaContentUri(uri) && uri.getPathSegments().contains("video");
    }

    /**
     * The default factory for {@link MediaStoreVideoLoader}.
     */
    public static final class MediaStoreVideoLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public MediaStoreVideoLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreVideoLoader(context);
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }
    }
}
