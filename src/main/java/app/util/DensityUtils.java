/*
 * Converts dp to pixels by scaling with screen density over the 160 dpi baseline, e.g. 10 dp at
 * 320 dpi gives 20 px.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityUtils {
    public static float dpToPx(float dp, Context context){
        return dp * ((float)context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
