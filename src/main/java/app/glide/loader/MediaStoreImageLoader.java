package app.glide.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.image.codec.Options;
import app.mediastore.ThumbnailFetcher;
import app.signature.ObjectKey;
import app.support.ParcelUtil;
import app.uri.ModelLoader;
import app.uri.ModelLoaderFactory;
import app.uri.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * An {@link ModelLoader} for translating {@link Uri}s that
 * contain a content id for an image MediaProvider Uri into an
 * {@link InputStream} data.
 */
public final class MediaStoreImageLoader implements ModelLoader<Uri, InputStream> {
    public final Context appContext;

    public MediaStoreImageLoader(Context context) {
        // Only the application context is kept, so a loader never holds on to an Activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        LoadData<InputStream> loadData = null;
        // Builds data only when both sizes are given (not Integer.MIN_VALUE) and fit within 512 x
        // 384; otherwise returns null.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 2 * 256 && height <= 2 * 192) {
            ObjectKey localThumbnail = new ObjectKey(uri);
            Object projection = ThumbnailFetcher.MediaThumbFetcherFactory.PROJECTION;
            ContentResolver contentResolver = appContext.getContentResolver();
            // Keyed by the Uri alone, so every request size within the limit shares one key.
            loadData = new LoadData<>(localThumbnail, ThumbnailFetcher.build(appContext, uri, new ThumbnailFetcher.MediaThumbFetcherFactory(contentResolver)));
        }
        return loadData;
    }

    @Override
    public boolean handles(Uri uri) {
        // Media content Uris with a "video" path segment are left to MediaStoreVideoLoader.
        return ParcelUtil.isMediaContentUri(uri) && !uri.getPathSegments().contains("video");
    }

    /**
     * The default factory for {@link MediaStoreImageLoader}.
     */
    public static final class MediaStoreImageLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        /**
         * Stored as given; the loader converts it to the application context.
         */
        public MediaStoreImageLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreImageLoader(context);
        }
    }
}
