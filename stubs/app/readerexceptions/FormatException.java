// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.readerexceptions;

public final class FormatException extends Exception {
    private static final FormatException INSTANCE = new FormatException();

    public static FormatException getFormatInstance() {
        return INSTANCE;
    }
}
