/*
 * Lets Glide load small thumbnails for Uris accepted by ParcelUtil.isMediaContentUri that have no
 * video path segment. buildLoadData offers a thumbnail fetch only when the requested size fits the
 * bounds; otherwise it returns null. The factory passes its context to each loader it builds.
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

import java.io.InputStream;

/**
 * An {@link ModelLoader} for translating {@link Uri}s that
 * contain a content id for an image MediaProvider Uri into an
 * {@link InputStream} data.
 */
public final class MediaStoreImageLoader implements ModelLoader<Uri, InputStream> {
    public final Context appContext;

    public MediaStoreImageLoader(Context context) {
        // The application context is kept so the loader does not hold a shorter-lived context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        LoadData<InputStream> loadData = null;
        // Sizes up to 512 by 384 qualify, e.g. 300x200. A size of 600x200, or the
        // Integer.MIN_VALUE size marker, leaves loadData null.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 2 * 256 && height <= 2 * 192) {
            // The key is the Uri alone, so requests for different sizes of one Uri share a key.
            ObjectKey localThumbnail = new ObjectKey(uri);
            loadData = new LoadData<>(localThumbnail, ThumbFetcher.buildImageFetcher(appContext, uri));
        }
        return loadData;
    }

    @Override
    public boolean handles(Uri uri) {
        return ParcelUtil.isMediaContentUri(uri) && !uri.getPathSegments().contains("video");
    }

    /**
     * The default factory for {@link MediaStoreImageLoader}.
     */
    public static final class MediaStoreImageLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public MediaStoreImageLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreImageLoader(context);
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }
    }
}
