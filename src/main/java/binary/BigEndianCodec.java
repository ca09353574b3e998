package binary;

/**
 * Two-byte big-endian encoding of the 16-bit fields in the signature data files (feature values,
 * channel values and the feature presence mask).
 */
public final class BigEndianCodec {
    private BigEndianCodec() {
    }

    /**
     * High byte first: 0x1234 gives {0x12, 0x34}, and -1 gives {0xFF, 0xFF}.
     */
    public static byte[] shortToBytes(short value) {
        return new byte[] {(byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF)};
    }

    /**
     * The same layout as shortToBytes; GlyphHeader writes its presence mask with it.
     */
    public static byte[] encodeShort(short value) {
        return shortToBytes(value);
    }
}
