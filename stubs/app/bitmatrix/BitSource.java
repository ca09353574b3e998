// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.bitmatrix;

/** Reads bits in order from a byte array, over ZXing's public BitSource. */
public final class BitSource {
    private final com.google.zxing.common.BitSource source;

    public BitSource(byte[] bytes) {
        source = new com.google.zxing.common.BitSource(bytes);
    }

    public int readBits(int numBits) {
        return source.readBits(numBits);
    }

    public int available() {
        return source.available();
    }
}
