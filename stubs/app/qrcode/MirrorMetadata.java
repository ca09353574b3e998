// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.qrcode;

/** Attached to a DecoderResult read from the mirrored matrix. */
public final class MirrorMetadata {
    public final int flags;

    public MirrorMetadata(int flags) {
        this.flags = flags;
    }
}
