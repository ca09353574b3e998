// Stand-in for Lottie (Logger) internals that the merged class app.common.CallbackHolder names; not app logic.
package app.lottieutils;

import com.airbnb.lottie.utils.Logger;

public final class LottieLog {
    private LottieLog() {
    }

    /** The merged calls pass no message, so there is nothing to write. */
    public static void debug() {
    }

    public static void warning(String message) {
        Logger.warning(message);
    }
}
