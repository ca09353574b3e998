package signature;

import app.graphql.IntCodec;
import glyphdata.ChannelValues;
import glyphdata.FeatureBlock;
import glyphdata.FeatureType;
import glyphdata.GlyphFile;
import glyphdata.GlyphHeader;
import glyphdata.PageEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The representations of a 2014 signature record, one GlyphFile each, in the order they are
 * written and read.
 */
public final class SignatureBody {
    public ArrayList<GlyphFile> glyphFiles = new ArrayList<GlyphFile>();

    /**
     * Writes every representation in the layout SignatureDocument.parse reads back. The general
     * header (SignatureFile2014) is not included.
     */
    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            for (GlyphFile file : glyphFiles) {
                writeRepresentation(stream, file);
            }
            stream.flush();
            return stream.toByteArray();
        } finally {
            try { stream.close(); } catch (Exception ignored) { }
        }
    }

    /**
     * Length (4, the whole representation as GlyphFile.computeSize counts it), capture time (9),
     * technology (1), vendor (2), device type (2), quality blocks (count 1, then 5 each), presence
     * mask (2) and channel descriptions, point count (3), points, extended data length (2) and
     * the device's own bytes.
     */
    private static void writeRepresentation(ByteArrayOutputStream stream, GlyphFile file) throws IOException {
        GlyphHeader header = file.header;
        stream.write(IntCodec.intToBytes(file.computeSize(), 4));

        // The month is stored from 1 (Calendar counts it from 0), in the default time zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(header.createdDate);
        stream.write(IntCodec.intToBytes(cal.get(Calendar.YEAR), 2));
        stream.write(IntCodec.intToBytes(cal.get(Calendar.MONTH) + 1, 1));
        stream.write(IntCodec.intToBytes(cal.get(Calendar.DAY_OF_MONTH), 1));
        stream.write(IntCodec.intToBytes(cal.get(Calendar.HOUR_OF_DAY), 1));
        stream.write(IntCodec.intToBytes(cal.get(Calendar.MINUTE), 1));
        stream.write(IntCodec.intToBytes(cal.get(Calendar.SECOND), 1));
        stream.write(IntCodec.intToBytes(cal.get(Calendar.MILLISECOND), 2));

        stream.write(IntCodec.intToBytes(header.kind.getValue(), 1));
        stream.write(IntCodec.intToBytes(header.rowCount, 2));
        stream.write(IntCodec.intToBytes(header.columnCount, 2));

        List entries = header.counters.entries;
        stream.write(IntCodec.intToBytes(entries.size(), 1));
        for (Object item : entries) {
            PageEntry entry = (PageEntry) item;
            stream.write(IntCodec.intToBytes(entry.score, 1));
            stream.write(IntCodec.intToBytes(entry.vendorId, 2));
            stream.write(IntCodec.intToBytes(entry.algorithmId, 2));
        }

        int mask = 0;
        for (int index = 15; index >= 0; index--) {
            if (header.properties.containsKey(FeatureType.fromInteger(index))) {
                mask |= 1 << index;
            }
        }
        stream.write(IntCodec.intToBytes(mask, 2));
        for (int index = 15; index >= 0; index--) {
            ChannelValues channels = header.properties.get(FeatureType.fromInteger(index));
            if (channels != null) {
                stream.write(channels.toBytes());
            }
        }

        ArrayList records = file.buildRecords();
        stream.write(IntCodec.intToBytes(records.size(), 3));
        for (Object record : records) {
            stream.write(((FeatureBlock) record).toBytes());
        }

        byte[] trailer = file.originalDeviceBytes;
        stream.write(IntCodec.intToBytes(trailer != null ? trailer.length : 0, 2));
        if (trailer != null) {
            stream.write(trailer);
        }
    }
}
