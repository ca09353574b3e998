/*
 * Animates a point from separate x and y float keyframe lists, joined into one Lottie
 * SplitDimensionPathKeyframeAnimation.
 */
package teldaza;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;


import android.graphics.PointF;

import java.util.List;

public final class SplitPathValue implements AnimatableValue<PointF, PointF> {
    public final FloatKeyframes xValue;
    public final FloatKeyframes yValue;

    /**
     * Both axes must be non-null, because createAnimation and isStatic dereference each without a
     * check.
     */
    public SplitPathValue(FloatKeyframes xValue, FloatKeyframes yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override // teldaza.AnimatableValue
    public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Both axes must yield FloatKeyframeAnimation animations for these casts to hold.
        // FloatKeyframes always creates one.
        return new SplitDimensionPathKeyframeAnimation((FloatKeyframeAnimation) this.xValue.createAnimation(), (FloatKeyframeAnimation) this.yValue.createAnimation());
    }

    @Override // teldaza.AnimatableValue
    public final List<Keyframe<PointF>> getKeyframes() {
        // The keyframes live in the two axis lists, so there is no single point list to return;
        // callers must read xValue and yValue instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // teldaza.AnimatableValue
    public final boolean isStatic() {
        // Static only when both axes are static, so a fixed x with an animated y counts as
        // animated.
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
