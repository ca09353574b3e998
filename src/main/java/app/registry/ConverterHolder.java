/*
 * Keeps a list of bindings, each pairing a data class with the Encoder for it. The class itself
 * adds no lookup or registration logic.
 */
package app.registry;

import app.image.codec.Encoder;

import java.util.ArrayList;

/**
 * Holds encoders bound to the data class they handle.
 */
public final class ConverterHolder {

  public final ArrayList<ConverterBinding<?>> entries = new ArrayList<>();

  public static final class ConverterBinding<T> {
    public final Class<T> type;
    public final Encoder<T> converter;

    public ConverterBinding(Class<T> type, Encoder<T> converter) {
      this.type = type;
      this.converter = converter;
    }
  }
}
