// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package utilities;

/** Checks of conditions that must hold. */
public final class Assertions {
    private Assertions() {
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
