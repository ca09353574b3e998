/*
 * Implementers expose their bounding Rect and an OverlayHelper.
 */
package app.view;

import android.graphics.Rect;

import overlay.OverlayHelper;

public interface OverlayHost {
    Rect getBounds();
    OverlayHelper getHelper();
}
