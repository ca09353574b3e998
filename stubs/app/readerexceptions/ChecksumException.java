// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.readerexceptions;

public final class ChecksumException extends Exception {
    private static final ChecksumException INSTANCE = new ChecksumException();

    public static ChecksumException getChecksumInstance() {
        return INSTANCE;
    }
}
