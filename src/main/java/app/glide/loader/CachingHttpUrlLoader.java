package app.glide.loader;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * An {@link ModelLoader} for translating a {@link GlideUrl} into an {@link InputStream}
 * data.
 */
public final class CachingHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * An {@link Option} for overriding the default connection timeout when loading data over http.
     */
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /**
     * A {@link ModelCache} used to cache converted {@link GlideUrl}s.
     */
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    /**
     * The cache may be null; buildLoadData then uses each model as given.
     */
    public CachingHttpUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        // Equal models resolve to the one cached instance, so later loads share the first GlideUrl
        // seen.
        GlideUrl url = model;
        if (null != modelCache) {
            GlideUrl cached = modelCache.get(model, 0, 0);
            if (null == cached) {
                url = model;
                modelCache.put(model, 0, 0, model);
            } else {
                url = cached;
            }
        }
        // The option value is passed to HttpUrlFetcher unchanged as its timeout.
        int timeoutMillis = options.get(TIMEOUT);
        return new LoadData<>(url, new HttpUrlFetcher(url, timeoutMillis));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Accepts every GlideUrl.
        return true;
    }

    /**
     * The default factory for {@link CachingHttpUrlLoader}.
     */
    public static final class CachingHttpUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * One cache per factory, shared by every loader it builds.
         */
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>();

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new CachingHttpUrlLoader(modelCache);
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }
    }
}
