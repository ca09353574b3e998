/*
 * Caches LoadPath objects keyed by the combination of data, resource and transcode classes.
 * putAdapter stores each entry under a lock on the map. A null adapter is replaced by the shared
 * DEFAULT_ADAPTER, so the map never holds null values.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class FactoryCache {
  // Built once in the static block as a LoadPath over Object classes with a single DecodePath that
  // uses a UnitTranscoder and no decoders.
  public static final LoadPath<?, ?, ?> DEFAULT_ADAPTER;

  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> adapters = new ArrayMap<>();
  public final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();

  static {
    // entry stored in place of a missing adapter
    DecodePath factory =
        new DecodePath(
            Object.class,
            Object.class,
            Object.class,
            Collections.emptyList(),
            new UnitTranscoder(),
            null);
    List factories = Collections.singletonList(factory);
    DEFAULT_ADAPTER =
        new LoadPath(Object.class, Object.class, Object.class, factories, null);
  }

  /**
   * Puts the given adapter for the given classes, or the default entry when the adapter is null.
   */
  public final void putAdapter(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      LoadPath<?, ?, ?> adapter) {
    // ArrayMap is not thread-safe, so writers synchronize on the map itself. A second put for the
    // same three classes replaces the earlier entry.
    synchronized (adapters) {
      adapters.put(
          new MultiClassKey(dataClass, resourceClass, transcodeClass),
          adapter != null ? adapter : DEFAULT_ADAPTER);
    }
  }

}
