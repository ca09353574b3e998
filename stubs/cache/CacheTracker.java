// Stand-in for Fresco internals that the merged class app.media.MultiHandler names; not app logic.
package cache;

/** Counts the hits, misses and puts of a memory cache. */
public final class CacheTracker {
    public int hits;
    public int misses;
    public int puts;

    public synchronized void onHit(Object key) {
        hits++;
    }

    public synchronized void onMiss(Object key) {
        misses++;
    }

    public synchronized void onPut(Object key) {
        puts++;
    }
}
