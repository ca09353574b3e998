/*
 * Measures how long an image request takes from submit to final image and shows that figure on a
 * debug overlay drawable.
 */
package app.glide.animation;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.debug.DebugControllerOverlayDrawable;

public final class AnimationTimingListener extends BaseControllerListener {
    public DebugControllerOverlayDrawable animatedDrawable;
    public long startTimeMillis;

    @Override
    public void onSubmit(String id, Object callerContext) {
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onFinalImageSet(String id, Object callerContext, Animatable animatable) {
        // animatedDrawable must be assigned before this runs; a submit at 1000 and a final image
        // at 1250 give 250.
        long duration = System.currentTimeMillis() - startTimeMillis;
        animatedDrawable.setFinalImageTimeMs(duration);
        animatedDrawable.invalidateSelf();
    }
}
