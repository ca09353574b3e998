/*
 * Reads and writes one sample point: a big-endian 16-bit value for each feature present, taken in
 * feature order 15 down to 0. parse asks the given SignatureFile which features exist, adds each
 * feature's minimum to the raw value and records the bytes used in length. toBytes subtracts the
 * minimum again and writes only the features held in values, so both sides must agree on the
 * feature set.
 */
package glyphdata;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import binary.BigEndianCodec;

public final class FeatureBlock {
  public int length;
  public final LinkedHashMap<FeatureType, Integer> values = new LinkedHashMap<FeatureType, Integer>();

  public static FeatureBlock parse(SignatureFile iso, byte[] bytesIso, int offset) {
    FeatureBlock block = new FeatureBlock();
    int len = 0;
    for (int i = 15; i >= 0; i--) {
      FeatureType type = FeatureType.fromInteger(i);
      if (iso.containsFeature(type)) {
        // parse expects two readable bytes per present feature from offset on; callers check the
        // total size before calling.
        final int baseValue = ((bytesIso[offset + len] & 0xFF) << 8) | (bytesIso[offset + len + 1] & 0xFF);

        final int val = type.getMinValue() + baseValue;
        len += 2;

        block.values.put(type, val);
      }
    }
    block.length = len;
    return block;
  }

  public void putValue(FeatureType feature, Integer val) {
    this.values.put(feature, val);
  }

  public byte[] toBytes() throws IOException {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    try {
      for (int i = 15; i >= 0; i--) {
        FeatureType t = FeatureType.fromInteger(i);
        if (values.containsKey(t)) {
          int value = values.get(t) - t.getMinValue();

          stream.write(BigEndianCodec.shortToBytes((short)(value)));
        }
      }

      stream.flush();
      return stream.toByteArray();
    } finally {
      try { stream.close(); } catch (Exception ignored) { }
    }
  }
}
