/*
 * Forwards messages to android.util.Log under the caller's tag at debug, info, warning or error
 * level; each message passes through String.valueOf first.
 */
package app.logging;

import android.util.Log;

/** The app's log: messages, warnings and errors under a tag. */
public final class AppLogger {
    private AppLogger() {
    }

    /**
     * Debug level; a null message is logged as the text "null" rather than failing.
     */
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * Info level.
     */
    public static void logMessage(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    /**
     * Same as error with a throwable: the stack trace is logged with the message.
     */
    public static void logError(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    /**
     * Another name for the same error call with a throwable.
     */
    public static void logException(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }
}
