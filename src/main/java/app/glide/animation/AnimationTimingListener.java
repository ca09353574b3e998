package app.glide.animation;

import android.graphics.drawable.Animatable;

import app.drawee.BaseControllerListener;
import app.drawee.debug.DebugOverlayDrawable;

public final class AnimationTimingListener extends BaseControllerListener {
    public DebugOverlayDrawable animatedDrawable;
    public long startTimeMillis;

    @Override
    public void onSubmit(String id) {
        // Start of the interval reported in onFinalImageSet.
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onFinalImageSet(String id, Object callerContext, Animatable animatable) {
        // Milliseconds from submit to final image; animatedDrawable must be set by then.
        long duration = System.currentTimeMillis() - startTimeMillis;
        animatedDrawable.finalImageTimeMs = duration;
        animatedDrawable.invalidateSelf();
    }
}
