/*
 * Holds the signature header's feature map and serializes it. Features are keyed by FeatureType in
 * insertion order, and putFeature replaces any entry for the same feature. toBytes writes a fixed
 * magic, four version bytes, a 16-bit mask of present features, each feature's channel bytes, and
 * one zero byte. The date, counts, flags, kind and counters are not written.
 */
package glyphdata;

import binary.BigEndianCodec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GlyphHeader extends SignatureFile {
    public static final byte[] magicBytes = {83, 68, 73, 0};
    public static final byte[] versionBytes = {32, 49, 48, 0};
    public DiagnosticLog counters;
    public int columnCount;
    public Date createdDate;
    public int flags;
    public PenTechnology kind;
    public Map<FeatureType, ChannelValues> properties;
    public int rowCount;

    /**
     * Defaults are the current time, UNKNOWN kind, a DiagnosticLog built with 0, and an empty map.
     */
    public GlyphHeader() {
        this.createdDate = new Date();
        this.kind = PenTechnology.UNKNOWN;
        this.counters = new DiagnosticLog(0);
        this.properties = new LinkedHashMap<>();
    }

    @Override
    public final boolean containsFeature(FeatureType feature) {
        return this.properties.containsKey(feature);
    }

    @Override
    public final ChannelValues getFeature(FeatureType feature) {
        return (ChannelValues) this.properties.get(feature);
    }

    @Override
    public final Map<FeatureType, ChannelValues> getFeatures() {
        return this.properties;
    }

    @Override
    public final void putFeature(ChannelValues channels) {
        this.properties.put(channels.feature, channels);
    }

    public final byte[] toBytes() throws IOException {
        short shortPart = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(magicBytes, 0, magicBytes.length);
            out.write(versionBytes, 0, versionBytes.length);
            // Bit mask of the features present
            for (int index = 15; index >= 0; index--) {
                // Bit i is set for feature index i, so features at indices 0 and 3 give mask 9;
                // bit 15 makes the short negative.
                if (this.properties.containsKey(FeatureType.fromInteger(index))) {
                    shortPart = (short) (shortPart | (1 << (index & 31)));
                }
            }
            out.write(BigEndianCodec.encodeShort(shortPart));
            // Channel bytes follow in descending index order whatever the map's insertion order,
            // so the output depends only on which features are present.
            for (int index2 = 15; index2 >= 0; index2--) {
                if (this.properties.containsKey(FeatureType.fromInteger(index2))) {
                    byte[] bytes = ((ChannelValues) this.properties.get(FeatureType.fromInteger(index2))).toBytes();
                    out.write(bytes, 0, bytes.length);
                }
            }
            out.write(0);
            out.flush();
            return out.toByteArray();
        } finally {
            // Close errors are swallowed so they cannot replace the returned bytes or an exception
            // from the writes.
            try {
                out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
