package app.image.codec;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * A named option with a default value.
 *
 * <p>Equality is determined using {@link #key}.
 *
 * @param <T> The type parameter of the object the key will be used to obtain.
 */
public final class Option<T> {
    /**
     * Updater that adds nothing to the digest. Options built with of() use it, so their values
     * never change a disk cache key; only their presence in the map does.
     */
    public static final CacheKeyUpdater<Object> NO_OP_UPDATER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void update(
                        byte[] keyBytes,
                        Object value,
                        MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    public final CacheKeyUpdater<T> updater;
    public final T value;
    public final String key;

    /**
     * Filled lazily by Options.updateDiskCacheKey. It is volatile so a write on one thread is seen
     * on others; a race only recomputes equal bytes from the same key.
     */
    public volatile byte[] keyBytes;

    public Option(
            String key, T value, CacheKeyUpdater<T> updater) {
        // TextUtils.isEmpty is true for null as well as "", so both are rejected here.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Argument order is value, then key, the reverse of the constructor. The returned Option is
     * raw.
     */
    public static Option of(Object value, String key) {
        return new Option<>(key, value, NO_OP_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        // Only the key counts. Two options with the same key but different defaults or updaters
        // are equal and occupy one map slot.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + key + "'}";
    }

    /**
     * An interface for updating the disk cache keys for an option with its value.
     *
     * @param <T> The type of the value the option will be applied to.
     */
    public interface CacheKeyUpdater<T> {

        void update(
                byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
