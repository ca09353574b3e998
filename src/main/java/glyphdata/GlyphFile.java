/*
 * Converts pen samples between raw integer feature blocks and float values, using the per-feature
 * scaling held by the header. addEntry divides each raw channel by its SCALING_VALUE and appends a
 * StrokePoint to entries. buildRecords goes the other way: it reads each entry as a GlyphRecord,
 * multiplies back to integers, and writes only the features the header declares. computeSize adds
 * up a byte count from the header features, the counters, one rebuilt record set and any device
 * bytes. Fill the header before adding or rebuilding entries, because every conversion reads its
 * feature map.
 */
package glyphdata;

import java.util.ArrayList;
import java.util.Iterator;

public final class GlyphFile {
    /**
     * Optional raw bytes; when non-null, their length is added to computeSize as a trailer.
     */
    public byte[] originalDeviceBytes;
    public GlyphHeader header = new GlyphHeader();
    /**
     * Raw list: addEntry adds StrokePoint objects, and buildRecords reads each element as a
     * GlyphRecord.
     */
    public final ArrayList entries = new ArrayList();

    /**
     * Divides the raw integer by the feature's SCALING_VALUE, or by 1 when the channel has none;
     * raw 2500 at scale 100 gives 25.0. A feature the file lacks yields 0 without reading the
     * block.
     */
    public static float scaledValue(SignatureFile file, FeatureBlock block, FeatureType type) {
        double scale;
        if (!file.containsFeature(type)) {
            return 0.0f;
        }
        if (file.getFeature(type).getValue(ChannelType.SCALING_VALUE) == null) {
            scale = 1.0d;
        } else {
            scale = file.getFeature(type).getValue(ChannelType.SCALING_VALUE).doubleValue();
        }
        return (float) (((Integer) block.values.get(type)).intValue() / scale);
    }

    public final void addEntry(FeatureBlock block) {
        GlyphHeader header = this.header;
        ArrayList entries = this.entries;
        StrokePoint point = new StrokePoint();
        // X, Y, F, T, AZ, EL and DT feed x, y, pressure, azimuth, twist, tilt and altitude in that
        // order.
        point.x = scaledValue(this.header, block, FeatureType.X);
        point.y = scaledValue(this.header, block, FeatureType.Y);
        point.pressure = scaledValue(this.header, block, FeatureType.F);
        point.azimuth = scaledValue(this.header, block, FeatureType.T);
        point.twist = scaledValue(this.header, block, FeatureType.AZ);
        point.tilt = scaledValue(this.header, block, FeatureType.EL);
        point.altitude = scaledValue(this.header, block, FeatureType.DT);
        FeatureType type = FeatureType.S;
        // Contact is true when the header has no S feature; otherwise any nonzero raw S value
        // counts as contact.
        point.inContact = !header.properties.containsKey(type) || ((Integer) block.values.get(type)).intValue() != 0;
        entries.add(point);
    }

    /**
     * Reverses scaledValue: it multiplies by the scale (1 when absent) and truncates toward zero,
     * so 12.5 at scale 10 gives 125 and -1.7 at scale 1 gives -1. The header must hold the
     * feature, since getFeature otherwise returns null; buildRecords checks containsKey before
     * each call.
     */
    public final int toScaledInt(float val, FeatureType feature) {
        double scale;
        if (this.header.getFeature(feature).getValue(ChannelType.SCALING_VALUE) == null) {
            scale = 1.0d;
        } else {
            scale = this.header.getFeature(feature).getValue(ChannelType.SCALING_VALUE).doubleValue();
        }
        double d = val;
        return (int) (d * scale);
    }

    public final int computeSize() {
        int trailerSize;
        int featureCount = 0;
        // Starts at 2 for the two-byte feature mask; each present feature adds one byte plus two
        // per channel.
        int headerPropertiesSize = 2;
        for (int index = 15; index >= 0; index--) {
            if (this.header.properties.containsKey(FeatureType.fromInteger(index))) {
                headerPropertiesSize += (this.header.properties.get(FeatureType.fromInteger(index)).channels.size() * 2) + 1;
                featureCount++;
            }
        }
        int diagSize = this.header.counters.entries.size() * 5;
        // Counts two bytes per feature value per record; buildRecords is rerun here, so the cost
        // grows with the number of entries.
        int entriesSize = buildRecords().size() * featureCount * 2;
        if (this.originalDeviceBytes != null) {
            trailerSize = this.originalDeviceBytes.length;
        } else {
            trailerSize = 0;
        }
        int counterSize = diagSize + 19;
        // Example: two features with two channels each, ten entries, no counter entries and no
        // device bytes give 19 + 12 + 3 + 40 + 2 + 0 = 76.
        return counterSize + headerPropertiesSize + 3 + entriesSize + 2 + trailerSize;
    }

    /**
     * Each block gets only the features the header declares, so every block carries the same set
     * of keys.
     */
    public final ArrayList buildRecords() {
        ArrayList result = new ArrayList();
        GlyphHeader header = this.header;
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            GlyphRecord entry = (GlyphRecord) it.next();
            FeatureBlock block = new FeatureBlock();
            if (header.properties.containsKey(FeatureType.X)) {
                // Getters pair with features as left to X, bottom to Y, font size to F, top to T,
                // spacing to AZ, right to EL and advance to DT.
                block.putValue(FeatureType.X, toScaledInt(entry.getLeft(), FeatureType.X));
            }
            if (header.properties.containsKey(FeatureType.Y)) {
                block.putValue(FeatureType.Y, toScaledInt(entry.getBottom(), FeatureType.Y));
            }
            if (header.properties.containsKey(FeatureType.F)) {
                block.putValue(FeatureType.F, toScaledInt(entry.getFontSize(), FeatureType.F));
            }
            if (header.properties.containsKey(FeatureType.T)) {
                block.putValue(FeatureType.T, toScaledInt(entry.getTop(), FeatureType.T));
            }
            if (header.properties.containsKey(FeatureType.AZ)) {
                block.putValue(FeatureType.AZ, toScaledInt(entry.getSpacing(), FeatureType.AZ));
            }
            if (header.properties.containsKey(FeatureType.EL)) {
                block.putValue(FeatureType.EL, toScaledInt(entry.getRight(), FeatureType.EL));
            }
            if (header.properties.containsKey(FeatureType.DT)) {
                block.putValue(FeatureType.DT, toScaledInt(entry.getAdvance(), FeatureType.DT));
            }
            if (header.properties.containsKey(FeatureType.S)) {
                // S is written unscaled as 1 or 0, which addEntry reads back as a nonzero test.
                block.putValue(FeatureType.S, entry.isBold() ? 1 : 0);
            }
            result.add(block);
        }
        return result;
    }
}
