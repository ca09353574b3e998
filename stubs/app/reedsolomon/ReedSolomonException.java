// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.reedsolomon;

public final class ReedSolomonException extends Exception {
    public ReedSolomonException(String message) {
        super(message);
    }
}
