// Stand-in for Firebase measurement internals that the merged class app.common.CallbackHolder names; not app logic.
package app.measurement;

/** Reads consent states from their one-character codes. */
public final class ConsentSettings {
    private ConsentSettings() {
    }

    public static ConsentStatus fromCode(char code) {
        switch (code) {
            case '+':
                return ConsentStatus.POLICY;
            case '0':
                return ConsentStatus.DENIED;
            case '1':
                return ConsentStatus.GRANTED;
            default:
                return ConsentStatus.UNINITIALIZED;
        }
    }
}
