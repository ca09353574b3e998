// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.qrcode;

/** QR error correction levels in the order of the version tables: L, M, Q, H. */
public enum ErrorCorrectionLevel {
    L, M, Q, H;

    private static final ErrorCorrectionLevel[] FOR_BITS = {M, L, H, Q};

    public static ErrorCorrectionLevel forBits(int bits) {
        if (bits < 0 || bits >= FOR_BITS.length) {
            throw new IllegalArgumentException();
        }
        return FOR_BITS[bits];
    }
}
