package app.registry;

import app.sparse.SafeMap;
import app.keys.ClassKey;
import app.registry.load.ServiceEntry;
import app.registry.load.ServiceFactory;
import app.transcode.DefaultTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class FactoryCache {
  // Shared placeholder entry using Object for all three classes and an empty decoder list.
  public static final ServiceEntry<?, ?, ?> DEFAULT_ADAPTER;

  public final SafeMap<ClassKey, ServiceEntry<?, ?, ?>> adapters = new SafeMap<>();
  public final AtomicReference<ClassKey> pendingKey = new AtomicReference<>();

  static {
    // entry stored in place of a missing adapter
    ServiceFactory factory =
        new ServiceFactory(
            Object.class,
            Object.class,
            Object.class,
            Collections.emptyList(),
            new DefaultTranscoder(0),
            null);
    List factories = Collections.singletonList(factory);
    DEFAULT_ADAPTER =
        new ServiceEntry(Object.class, Object.class, Object.class, factories, null);
  }

  /**
   * Puts the given adapter for the given classes, or the default entry when the adapter is null.
   */
  public final void putAdapter(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      ServiceEntry<?, ?, ?> adapter) {
    // Every write to the map locks the map itself.
    synchronized (adapters) {
      // A null adapter is stored as DEFAULT_ADAPTER, so this method never puts a null value. The
      // key is built from all three classes, so entries that differ only in transcode class are
      // kept apart.
      adapters.put(
          new ClassKey(dataClass, resourceClass, transcodeClass),
          adapter != null ? adapter : DEFAULT_ADAPTER);
    }
  }

}
