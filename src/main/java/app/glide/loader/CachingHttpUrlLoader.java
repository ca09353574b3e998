package app.glide.loader;

import app.cache.LruCache;
import app.image.codec.Option;
import app.image.codec.Options;
import app.uri.ModelCache;
import app.uri.ModelLoader;
import app.uri.ModelLoaderFactory;
import app.uri.MultiModelLoaderFactory;
import app.uri.UrlModel;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * An {@link ModelLoader} for translating a {@link UrlModel} into an {@link InputStream}
 * data.
 */
public final class CachingHttpUrlLoader implements ModelLoader<UrlModel, InputStream> {
    /**
     * An {@link Option} for overriding the default connection timeout when loading data over http.
     */
    public static final Option<Integer> TIMEOUT = Option.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    /**
     * A {@link ModelCache} used to cache converted {@link UrlModel}s.
     */
    public final ModelCache<UrlModel, UrlModel> modelCache;

    /**
     * The cache may be null; buildLoadData then uses each model as given.
     */
    public CachingHttpUrlLoader(ModelCache<UrlModel, UrlModel> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(UrlModel model, int width, int height, Options options) {
        // Equal models resolve to the one cached instance, so later loads share the first UrlModel
        // seen.
        UrlModel url = model;
        if (null != modelCache) {
            ModelCache.Key key = ModelCache.Key.of(model);
            LruCache cache = modelCache.cache;
            UrlModel cached = (UrlModel) cache.get(key);
            // hand the lookup key back to the shared key pool
            ArrayDeque queue = ModelCache.Key.KEY_QUEUE;
            synchronized (queue) {
                queue.offer(key);
            }
            // On a miss the model is stored under a freshly obtained key, because the lookup key
            // has already gone back to the pool.
            if (null == cached) {
                url = model;
                cache.put(ModelCache.Key.of(model), model);
            } else {
                url = cached;
            }
        }
        // The option value is passed to HttpUrlFetcher unchanged as its timeout.
        int timeoutMillis = options.get(TIMEOUT);
        return new LoadData<>(url, new HttpUrlFetcher(url, timeoutMillis));
    }

    @Override
    public boolean handles(UrlModel model) {
        // Accepts every UrlModel.
        return true;
    }

    /**
     * The default factory for {@link CachingHttpUrlLoader}.
     */
    public static final class CachingHttpUrlLoaderFactory implements ModelLoaderFactory<UrlModel, InputStream> {
        /**
         * One cache per factory, shared by every loader it builds.
         */
        public final ModelCache<UrlModel, UrlModel> modelCache = new ModelCache<>();

        @Override
        public ModelLoader<UrlModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new CachingHttpUrlLoader(modelCache);
        }
    }
}
