package parsing;

import binary.BigEndianCodec;
import glyphdata.FeatureBlock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A piece of signature data; {@code type} says what content and extra hold.
 * <ul>
 *   <li>17: the sample points of a 2007 record. content is an ArrayList of FeatureBlock, extra the
 *   extended data bytes or null when there are none.</li>
 *   <li>18: a record found in a larger buffer. content is its bytes from the format identifier on,
 *   extra its layout ("2007" or "2014").</li>
 * </ul>
 */
public final class ParsedBlock {
    public final int type;
    public Object content;
    public Object extra;

    public ParsedBlock(int type) {
        this.type = type;
        switch (type) {
            case 17:
                this.content = new ArrayList<FeatureBlock>();
                return;
            default:
                return;
        }
    }

    public ParsedBlock(int type, Object extra, Object content) {
        this.type = type;
        this.extra = extra;
        this.content = content;
    }

    /**
     * For 17 the layout that SignatureDocument.parse reads back: a flag byte (1 when extended data
     * follows), the point count in 3 bytes, each point's values, then when flagged the extended
     * data length in 2 bytes and the data. For 18 the record bytes as held.
     */
    public byte[] toBytes() throws IOException {
        switch (type) {
            case 17: {
                ArrayList points = (ArrayList) content;
                byte[] extended = (byte[]) extra;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    stream.write(extended != null ? 1 : 0);
                    int count = points.size();
                    stream.write((count >> 16) & 0xFF);
                    stream.write((count >> 8) & 0xFF);
                    stream.write(count & 0xFF);
                    for (Object point : points) {
                        stream.write(((FeatureBlock) point).toBytes());
                    }
                    if (extended != null) {
                        stream.write(BigEndianCodec.shortToBytes((short) extended.length));
                        stream.write(extended);
                    }
                    stream.flush();
                    return stream.toByteArray();
                } finally {
                    try { stream.close(); } catch (Exception ignored) { }
                }
            }
            case 18:
                return (byte[]) content;
            default:
                throw new IllegalStateException("No byte form for block type " + type);
        }
    }
}
