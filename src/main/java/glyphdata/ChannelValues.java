/*
 * Decodes and encodes the channel description of one feature: a header byte whose set bits, read
 * from bit 7 down to bit 0, say which two-byte channel values follow. parse walks those bits and
 * turns each big-endian 16-bit value into a double according to its channel kind. It records the
 * bytes it consumed in length so callers can move their offset on. toBytes rebuilds the header
 * from the keys present and writes one big-endian short per entry, in the map's insertion order.
 * The feature's minimum offsets the min, max and mean channels.
 */
package glyphdata;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import binary.BigEndianCodec;
import core.SignatureException;
import errors.UnknownChannelException;

public final class ChannelValues {
  public ChannelValues(FeatureType feature) {
    this.feature = feature;
  }

  public static ChannelValues parse(FeatureType feature, byte[] bytesIso, int offset) {
    if (bytesIso == null) {
      throw new NullPointerException("bytesIso");
    }
    if (offset < 0 || offset >= bytesIso.length) {
      throw new SignatureException("Unexpected end of signature data");
    }
    ChannelValues values = new ChannelValues(feature);
    // Each set bit of the first byte marks a channel value that follows.
    byte header = bytesIso[offset];

    // len starts at 1 to count the header byte and grows by 2 for each set bit, so a header with
    // bits 7 and 5 set ends with len 5 and a header of 0 ends with len 1.
    int len = 1;
    for (int i = 7; i >= 0; i--) {
      int bit = 1 << i;
      if ((bit & header) == 0) {
        continue;
      }

      ChannelType type = ChannelType.fromValue(i);

      // The test rejects a flagged channel whose two bytes would run past the end of the array.
      if (offset + len + 1 >= bytesIso.length) {
        throw new SignatureException("Unexpected end of signature data");
      }
      int value = ((bytesIso[offset + len] & 0xFF) << 8) | (bytesIso[offset + len + 1] & 0xFF);

      double val = 0;

      switch (type) {
        case SCALING_VALUE:
          // The top five bits hold an exponent biased by 16 and the low eleven bits hold a
          // fraction with an implicit leading 1: 0x8400 gives exponent 16 and fraction 1024, so
          // the result is 2^0 × 1.5 = 1.5.
          short scalarMantissa = (short)(value & 0x07FF);
          short scalarExponent = (short)((value & 0xF800) >> 11);
          double mantissa = (double)scalarMantissa / Math.pow(2d, 11) + 1;
          double exponent = Math.pow(2d, scalarExponent - 16);
          val = exponent * mantissa;
          break;
        case MINIMUM_CHANNEL_VALUE:
        case MAXIMUM_CHANNEL_VALUE:
        case MEAN_CHANNEL_VALUE:
          // These channels are stored relative to the feature's minimum, so a raw 10 on a feature
          // whose minimum is -100 reads as -90.
          val = value + feature.getMinValue();
          break;
        case LINEAR_COMPONENT_REMOVED:
        case RESERVED_FUTURE_USE:
          val = 0;
          break;
        // These channels consume their two bytes but are never stored, so getValue returns null
        // for them after parse.
        case CONSTANT:
        case STANDARD_DEVIATION:
          len += 2;
          continue;
        default:
          throw new UnknownChannelException(type);
      }

      len += 2;
      values.setValue(type, val);
    }
    values.length = len;
    return values;
  }

  public Double getValue(ChannelType channel) {
    return this.channels.get(channel);
  }

  public void setValue(ChannelType channel, Double value) {
    this.channels.put(channel, value);
  }

  public byte[] toBytes() throws IOException {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    try {
      byte header = 0x00;
      for (int i = 7; i >= 0; i--) {
        ChannelType ct = ChannelType.fromValue(i);
        if (channels.containsKey(ct)) {
          header |= (byte)(1 << i);
        }
      }

      stream.write(header);

      for (Map.Entry<ChannelType, Double> channel : channels.entrySet()) {
        double val = 0;
        switch(channel.getKey()) {
          case MINIMUM_CHANNEL_VALUE:
          case MAXIMUM_CHANNEL_VALUE:
          case MEAN_CHANNEL_VALUE:
            val = channel.getValue() - feature.getMinValue();
            break;
          case SCALING_VALUE:
            // This is the inverse of the parse formula: 1.5 gives exp 0, fraction 1024 and
            // exponent bits 16<<11, so 0x8000 + 0x400 is written as 0x8400.
            int exp = (int)Math.floor(Math.log(channel.getValue()) / Math.log(2));
            short scalarMantissa = (short)((channel.getValue() / Math.pow(2, exp) - 1) * 2048);
            short scalarExponent = (short)((exp + 16) << 11);
            val = (scalarExponent & 0xF800) + (scalarMantissa & 0x07FF);
            break;
          case LINEAR_COMPONENT_REMOVED:
          case RESERVED_FUTURE_USE:
            val = 0;
            break;
          case CONSTANT:
          case STANDARD_DEVIATION:
            val = channel.getValue();
            break;
          default:
            throw new UnknownChannelException(channel.getKey());
        }
        stream.write(BigEndianCodec.shortToBytes((short) val));
      }

      stream.flush();
      return stream.toByteArray();
    } finally {
      try { stream.close(); } catch (Exception ignored) { }
    }
  }

  /**
   * length holds the bytes consumed by parse, header byte included; it stays 0 for instances built
   * with the constructor.
   */
  public int length;
  public final LinkedHashMap<ChannelType, Double> channels = new LinkedHashMap<ChannelType, Double>();

  public final FeatureType feature;
}
