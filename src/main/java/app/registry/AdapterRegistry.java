package app.registry;

import app.image.codec.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Decoder entries grouped by bucket key; keys are kept in the order they were first seen.
 */
public final class AdapterRegistry {
  /**
   * Records the order in which each key was first seen; iteration in getResourceClasses follows
   * it.
   */
  public final ArrayList<String> keys = new ArrayList<>();
  public final HashMap<String, List<AdapterEntry<?, ?>>> entriesByKey =
      new HashMap<>();

  /**
   * Returns the live list for the key, creating and registering it if it is missing. A repeated
   * key is not added to keys a second time.
   */
  public synchronized List<AdapterEntry<?, ?>> getOrCreateList(String key) {
    if (!keys.contains(key)) {
      keys.add(key);
    }
    List<AdapterEntry<?, ?>> entries = entriesByKey.get(key);
    if (entries == null) {
      entries = new ArrayList<>();
      entriesByKey.put(key, entries);
    }
    return entries;
  }

  /**
   * Returns the distinct output classes of entries that accept the given data class and whose
   * output can be assigned to the given transcode class.
   */
  public synchronized ArrayList<Class<?>> getResourceClasses(
      Class<?> dataClass, Class<?> transcodeClass) {
    ArrayList<Class<?>> result = new ArrayList<>();

    // Results follow key order, then entry order within each key.
    for (String key : keys) {
      List<AdapterEntry<?, ?>> entries = entriesByKey.get(key);
      // Keys with no list are skipped.
      if (entries == null) {
        continue;
      }

      for (AdapterEntry<?, ?> entry : entries) {
        // The contains check drops output classes that are already in the result.
        if (entry.inputType.isAssignableFrom(dataClass)
            && transcodeClass.isAssignableFrom(entry.outputType)
            && !result.contains(entry.outputType)) {
          result.add(entry.outputType);
        }
      }
    }

    return result;
  }

  public static final class AdapterEntry<T, R> {

    public final Class<T> inputType;
    public final Class<R> outputType;
    public final ResourceDecoder<T, R> adapter;

    public AdapterEntry(
        Class<T> inputType,
        Class<R> outputType,
        ResourceDecoder<T, R> adapter) {
      this.inputType = inputType;
      this.outputType = outputType;
      this.adapter = adapter;
    }
  }
}
