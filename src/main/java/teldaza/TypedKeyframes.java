/*
 * Keyframe list tagged with an integer type that picks which Lottie keyframe animation
 * createAnimation builds.
 */
package teldaza;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;


import java.util.List;

public final class TypedKeyframes extends BaseAnimatableValue {
    /**
     * The codes are 0 color, 1 gradient color, 2 integer, 3 point, 4 scale and 5 shape; anything
     * else means text.
     */
    public final int type;

    /**
     * The raw list is not checked against the type, so its keyframes must hold the value kind that
     * the chosen animation expects.
     */
    public TypedKeyframes(int i, List list) {
        super(list);
        this.type = i;
    }

    @Override // teldaza.AnimatableValue
    public final BaseKeyframeAnimation createAnimation() {
        // type picks the animation class. Any value outside 0 to 5
        // falls to the default branch, never an error.
        switch (this.type) {
            case 0:
                return new ColorKeyframeAnimation(this.keyframes);
            case 1:
                return new GradientColorKeyframeAnimation(this.keyframes);
            case 2:
                return new IntegerKeyframeAnimation(this.keyframes);
            case 3:
                return new PointKeyframeAnimation(this.keyframes);
            case 4:
                return new ScaleKeyframeAnimation(this.keyframes);
            case 5:
                return new ShapeKeyframeAnimation(this.keyframes);
            default:
                return new TextKeyframeAnimation(this.keyframes);
        }
    }
}
