// Stand-in for Firebase Firestore internals that the merged class app.common.CallbackHolder names; not app logic.
package app.firestoreutil;

public final class Assert {
    private Assert() {
    }

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
