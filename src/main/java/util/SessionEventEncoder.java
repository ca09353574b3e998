package util;

import android.content.Context;
import android.widget.Toast;

/** Small shared helpers. */
public final class SessionEventEncoder {
    private SessionEventEncoder() {
    }

    /** The three parts joined in order. */
    public static String wrap(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }

    /** Shows the string resId of textContext as a toast of toastContext for duration (a Toast length). */
    public static void showToast(Context textContext, int resId, Context toastContext, int duration) {
        Toast.makeText(toastContext, textContext.getString(resId), duration).show();
    }

    /** A short-lived message: the same toast as showToast. */
    public static void showMessage(Context textContext, int resId, Context toastContext, int duration) {
        showToast(textContext, resId, toastContext, duration);
    }
}
