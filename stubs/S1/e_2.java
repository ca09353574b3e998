// Stand-in for Firebase Firestore (util.Assert) internals that the merged class app.audit.ui.AuditTask names; not app logic.
// Assert.
package S1;

public final class e_2 {
    private e_2() {
    }

    /** Fails with the formatted message when the condition does not hold. */
    public static void s(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args));
        }
    }
}
