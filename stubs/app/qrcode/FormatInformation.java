// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.qrcode;

/** The 15-bit QR format information: error correction level and data mask. */
public final class FormatInformation {
    private static final int FORMAT_INFO_MASK_QR = 0x5412;

    public final ErrorCorrectionLevel errorCorrectionLevel;
    public final byte dataMask;

    private FormatInformation(int formatInfo) {
        errorCorrectionLevel = ErrorCorrectionLevel.forBits((formatInfo >> 3) & 0x03);
        dataMask = (byte) (formatInfo & 0x07);
    }

    /** The masked BCH(15,5) code word for a 5-bit format value. */
    static int encode(int data) {
        int value = data << 10;
        for (int bit = 14; bit >= 10; bit--) {
            if (((value >> bit) & 1) != 0) {
                value ^= 0x537 << (bit - 10);
            }
        }
        return ((data << 10) | value) ^ FORMAT_INFO_MASK_QR;
    }

    public static FormatInformation decodeFormatInformation(int masked1, int masked2) {
        FormatInformation info = doDecode(masked1, masked2);
        if (info != null) {
            return info;
        }
        return doDecode(masked1 ^ FORMAT_INFO_MASK_QR, masked2 ^ FORMAT_INFO_MASK_QR);
    }

    private static FormatInformation doDecode(int masked1, int masked2) {
        int bestDifference = Integer.MAX_VALUE;
        int bestFormatInfo = 0;
        for (int data = 0; data < 32; data++) {
            // ZXing takes these 32 masked code words from a fixed lookup table instead of
            // computing each one with encode.
            int target = encode(data);
            if (target == masked1 || target == masked2) {
                return new FormatInformation(data);
            }
            int difference = Integer.bitCount(masked1 ^ target);
            if (difference < bestDifference) {
                bestFormatInfo = data;
                bestDifference = difference;
            }
            if (masked1 != masked2) {
                difference = Integer.bitCount(masked2 ^ target);
                if (difference < bestDifference) {
                    bestFormatInfo = data;
                    bestDifference = difference;
                }
            }
        }
        return bestDifference <= 3 ? new FormatInformation(bestFormatInfo) : null;
    }
}
