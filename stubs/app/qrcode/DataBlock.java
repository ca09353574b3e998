// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.qrcode;

/** One block of data and error correction codewords. */
public final class DataBlock {
    public final byte[] codewords;
    public final int numDataCodewords;

    public DataBlock(byte[] codewords, int numDataCodewords) {
        this.codewords = codewords;
        this.numDataCodewords = numDataCodewords;
    }
}
