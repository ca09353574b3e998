// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.bitmatrix;

import java.util.List;

public final class DecoderResult {
    public final byte[] rawBytes;
    public final String text;
    public final List byteSegments;
    public final String ecLevel;
    public final int structuredAppendSequenceNumber;
    public final int structuredAppendParity;
    public Object other;

    public DecoderResult(byte[] rawBytes, String text, List byteSegments, String ecLevel, int saSequence, int saParity) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
        this.structuredAppendSequenceNumber = saSequence;
        this.structuredAppendParity = saParity;
    }
}
