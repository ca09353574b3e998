package app.uri;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A {@link ModelLoader} for translating {@link Uri} model and {@code Data} types with support for
 * parsing various schemes using the given data types.
 *
 * @param <Data> The type of data that will be loaded for the current {@link Uri} model.
 */
public final class UriLoader<Data> implements ModelLoader<Uri, Data> {
  /**
   * Only these exact, case-sensitive schemes are accepted. A Uri with no scheme yields null, which
   * the set never contains, so handles() returns false. The set is unmodifiable because every
   * loader shares it.
   */
  public static final Set<String> HANDLED_SCHEMES = Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList("file", "android.resource", "content")));

  public final DataFetcherFactory<Data> factory;

  public UriLoader(DataFetcherFactory<Data> factory) {
    this.factory = factory;
  }

  @Override
  public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
    // Width, height and options are ignored, so the cache key depends on the Uri alone and one Uri
    // maps to the same key at every size.
    return new LoadData<>(new ObjectKey(uri), factory.buildFetcher(uri));
  }

  @Override
  public boolean handles(Uri uri) {
    return HANDLED_SCHEMES.contains(uri.getScheme());
  }

  /**
   * Knows how to convert a {@link Uri} to some {@code Data} type based on the scheme of the url.
   *
   * @param <Data> The type of data from the url.
   */
  public interface DataFetcherFactory<Data> {
    /**
     * Called once per buildLoadData call, so each load gets its own fetcher.
     */
    DataFetcher<Data> buildFetcher(Uri uri);
  }

  /** Loads {@link InputStream}s from {@link Uri}s. */
  public static final class StreamFactory
          implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
    /**
     * Shared by every fetcher this factory builds.
     */
    public final ContentResolver resolver;

    public StreamFactory(ContentResolver contentResolver) {
      this.resolver = contentResolver;
    }

    @Override
    public DataFetcher<InputStream> buildFetcher(Uri uri) {
      return new StreamLocalUriFetcher(resolver, uri);
    }

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // The factory passes itself as the fetcher factory, so every loader it builds shares its
      // resolver.
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  /** Loads {@link AssetFileDescriptor}s from {@link Uri}s. */
  public static final class AssetFileDescriptorFactory
          implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
          DataFetcherFactory<AssetFileDescriptor> {
    public final ContentResolver resolver;

    public AssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.resolver = contentResolver;
    }

    @Override
    public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
      return new AssetFileDescriptorLocalUriFetcher(resolver, uri);
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  /** Loads {@link ParcelFileDescriptor}s from {@link Uri}s. */
  public static final class ParcelFileDescriptorFactory
          implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
          DataFetcherFactory<ParcelFileDescriptor> {
    public final ContentResolver resolver;

    public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
      this.resolver = contentResolver;
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
      return new FileDescriptorLocalUriFetcher(resolver, uri);
    }

    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }
}
