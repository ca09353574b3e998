package app.glide.loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * An {@link ModelLoader} for translating a {@link URL} into an
 * {@link InputStream} data by delegating to a
 * {@link ModelLoader} that loads an {@link InputStream} from
 * a {@link GlideUrl}.
 */
public final class UrlLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<GlideUrl, InputStream> streamLoader;

    public UrlLoader(ModelLoader<GlideUrl, InputStream> streamLoader) {
        this.streamLoader = streamLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(URL model, int width, int height, Options options) {
        // A new GlideUrl is made on every call; the delegate decides caching and fetching.
        GlideUrl url = new GlideUrl(model);
        return streamLoader.buildLoadData(url, width, height, options);
    }

    @Override
    public boolean handles(URL model) {
        // Accepts every URL.
        return true;
    }

    /**
     * The default factory for {@link UrlLoader}.
     */
    public static final class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate is whatever loader the multi factory yields for GlideUrl to
            // InputStream.
            return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }
    }
}
