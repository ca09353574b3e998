/*
 * Holds a parsed format header: the feature channel descriptions keyed by feature in insertion
 * order, the raw data, and the offset where point data begins. The static tags are the four-byte
 * markers searched for in input. Both identifiers are equal, so only the version tags tell the two
 * layouts apart.
 */
package glyphdata;

import java.util.LinkedHashMap;
import java.util.Map;

public class SignatureFile {
  public static final byte[] identifierTag = new byte[]{(byte) 'S', (byte) 'D', (byte) 'I', (byte) 0};
  public static final byte[] versionTag = new byte[]{(byte) ' ', (byte) '1', (byte) '0', (byte) 0};

  public static final byte[] identifierTag2014 = new byte[]{(byte) 'S', (byte) 'D', (byte) 'I', (byte) 0};
  public static final byte[] versionTag2014 = new byte[]{(byte) '0', (byte) '2', (byte) '0', (byte) 0};

  public String version;

  public final LinkedHashMap<FeatureType, ChannelValues> blocks = new LinkedHashMap<FeatureType, ChannelValues>();
  public int dataOffset = 0;
  public byte[] data;

  public boolean containsFeature(FeatureType feature) {
    return this.blocks.containsKey(feature);
  }

  public byte[] getData() {
    return this.data;
  }

  public ChannelValues getFeature(FeatureType feature) {
    return this.blocks.get(feature);
  }

  public Map<FeatureType, ChannelValues> getFeatures() {
    return this.blocks;
  }

  public void putFeature(ChannelValues values) {
    this.blocks.put(values.feature, values);
  }
}
