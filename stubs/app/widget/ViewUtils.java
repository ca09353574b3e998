// Stand-in for AndroidX appcompat internals that the merged class app.common.CallbackHolder names; not app logic.
package app.widget;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Method;

/** Holds View.computeFitSystemWindows when the platform exposes it, else null. */
public final class ViewUtils {
    public static final Method sComputeFitSystemWindowsMethod;

    static {
        Method method = null;
        try {
            method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
        } catch (NoSuchMethodException | RuntimeException e) {
            method = null;
        }
        sComputeFitSystemWindowsMethod = method;
    }

    private ViewUtils() {
    }
}
