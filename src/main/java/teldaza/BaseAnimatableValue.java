package teldaza;

import java.util.Arrays;
import java.util.List;

public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {
    public final List<Y0.a_2<V>> keyframes;

    public BaseAnimatableValue(List<Y0.a_2<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override // teldaza.AnimatableValue
    public final List<Y0.a_2<V>> getKeyframes() {
        return this.keyframes;
    }

    @Override // teldaza.AnimatableValue
    public final boolean isStatic() {
        List<Y0.a_2<V>> list = this.keyframes;
        // An empty list counts as static. A single keyframe counts only if its c() is true.
        return list.isEmpty() || (list.size() == 1 && ((Y0.a_2) list.get(0)).c());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        List<Y0.a_2<V>> list = this.keyframes;
        if (!list.isEmpty()) {
            builder.append("values=");
            builder.append(Arrays.toString(list.toArray()));
        }
        String string = builder.toString();
        return string;
    }
}
