package app.registry;

import app.image.codec.ResourceEncoder;

import java.util.ArrayList;

/**
 * Contains a list of {@link ResourceEncoder}s bound to the resource classes they handle.
 */
public final class ConverterRegistry {
  public final ArrayList<RegisteredConverter<?>> entries = new ArrayList<>();

  /**
   * Returns the first {@link ResourceEncoder} registered for the given class or a supertype of it,
   * or {@code null} if there is none.
   */
  @SuppressWarnings("unchecked")
  public synchronized <Z> ResourceEncoder<Z> findConverter(Class<Z> clazz) {
    for (int i = 0, size = entries.size(); i < size; i++) {
      RegisteredConverter<?> registered = entries.get(i);
      // The first match in list order wins, so a supertype registered earlier shadows a more
      // specific entry added later.
      if (registered.type.isAssignableFrom(clazz)) {
        return (ResourceEncoder<Z>) registered.converter;
      }
    }

    // No registered class is assignable from clazz.
    return null;
  }

  public static final class RegisteredConverter<T> {
    public final Class<T> type;
    public final ResourceEncoder<T> converter;

    public RegisteredConverter(Class<T> type, ResourceEncoder<T> converter) {
      this.type = type;
      this.converter = converter;
    }
  }
}
