package app.glide.loader;

import app.image.codec.Options;
import app.uri.ModelLoader;
import app.uri.ModelLoaderFactory;
import app.uri.MultiModelLoaderFactory;
import app.uri.UrlModel;

import java.io.InputStream;
import java.net.URL;

/**
 * An {@link ModelLoader} for translating a {@link URL} into an
 * {@link InputStream} data by delegating to a
 * {@link ModelLoader} that loads an {@link InputStream} from
 * a {@link UrlModel}.
 */
public final class UrlLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<UrlModel, InputStream> streamLoader;

    public UrlLoader(ModelLoader<UrlModel, InputStream> streamLoader) {
        this.streamLoader = streamLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(URL model, int width, int height, Options options) {
        // A new UrlModel is made on every call; the delegate decides caching and fetching.
        UrlModel url = new UrlModel(model);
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
            // The delegate is whatever loader the multi factory yields for UrlModel to
            // InputStream.
            return new UrlLoader(multiFactory.build(UrlModel.class, InputStream.class));
        }
    }
}
