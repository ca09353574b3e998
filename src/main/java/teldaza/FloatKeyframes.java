/*
 * Float-valued keyframe list whose animation is a Lottie FloatKeyframeAnimation built over the
 * same list.
 */
package teldaza;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import java.util.List;

public final class FloatKeyframes extends BaseAnimatableValue<Float, Float> {
    public FloatKeyframes() {
        this(null);
        // Not supported: this constructor always fails
        throw new NullPointerException();
    }

    @Override // teldaza.AnimatableValue
    public final BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(this.keyframes);
    }

    /**
     * The parameter is a raw List, so the element types are not checked here.
     */
    public FloatKeyframes(List list) {
        super(list);
    }
}
