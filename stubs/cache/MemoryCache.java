// Stand-in for Fresco internals that the merged class app.media.MultiHandler names; not app logic.
package cache;

import com.facebook.common.references.CloseableReference;

/** A memory cache of references by key. */
public interface MemoryCache {
    /** Caches the reference under the key and returns the cached one, or null when not cached. */
    CloseableReference<?> put(Object key, CloseableReference<?> value);

    CloseableReference<?> get(Object key);
}
