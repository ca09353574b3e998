/*
 * Extends OverlayHost with calls to set progress, show a drawable at a progress, register a
 * listener, hide and reset.
 */
package app.view;

import android.graphics.drawable.Drawable;

public interface OverlayController extends OverlayHost {
    void setProgress(float progress, boolean animate);
    void showDrawable(Drawable drawable, float progress, boolean animate);
    void setListener(listeners.OverlayListener listener);
    void hide();
    void reset();
}
