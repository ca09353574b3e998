package teldaza;

import java.util.List;

public final class FloatKeyframes extends BaseAnimatableValue<Float, Float> {
    public FloatKeyframes() {
        this(null);
        // Not supported: this constructor always fails
        throw new NullPointerException();
    }

    @Override // teldaza.AnimatableValue
    public final O0.a_2<Float, Float> createAnimation() {
        return new O0.d_2(this.keyframes);
    }

    /**
     * The list is stored as given. isStatic calls isEmpty on it, so it must not be null.
     */
    public FloatKeyframes(List list) {
        super(list);
    }
}
