/*
 * Shared keyframe holder for animatable values; subclasses supply only createAnimation.
 */
package teldaza;

import com.airbnb.lottie.value.Keyframe;
import java.util.Arrays;
import java.util.List;

public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {
    public final List<Keyframe<V>> keyframes;

    public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override // teldaza.AnimatableValue
    public final List<Keyframe<V>> getKeyframes() {
        return this.keyframes;
    }

    @Override // teldaza.AnimatableValue
    public final boolean isStatic() {
        List<Keyframe<V>> list = this.keyframes;
        // Static when there are no keyframes, or exactly one keyframe that itself reports static;
        // two or more keyframes never count as static.
        return list.isEmpty() || (list.size() == 1 && ((Keyframe) list.get(0)).isStatic());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        List<Keyframe<V>> list = this.keyframes;
        // With no keyframes the result is an empty string rather than "values=[]".
        if (!list.isEmpty()) {
            builder.append("values=");
            builder.append(Arrays.toString(list.toArray()));
        }
        String string = builder.toString();
        return string;
    }
}
