package teldaza;

import O0.j_2;

import android.graphics.PointF;

import java.util.List;

public final class SplitPathValue implements AnimatableValue<PointF, PointF> {
    public final FloatKeyframes xValue;
    public final FloatKeyframes yValue;

    public SplitPathValue(FloatKeyframes xValue, FloatKeyframes yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override // teldaza.AnimatableValue
    public final O0.a_2<PointF, PointF> createAnimation() {
        // Both axes must yield O0.d_2 animations for these casts to hold. FloatKeyframes always
        // creates one.
        return new j_2((O0.d_2) this.xValue.createAnimation(), (O0.d_2) this.yValue.createAnimation());
    }

    @Override // teldaza.AnimatableValue
    public final List<Y0.a_2<PointF>> getKeyframes() {
        // Keyframes exist only per axis, so read them through xValue and yValue.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // teldaza.AnimatableValue
    public final boolean isStatic() {
        // The point is static only when both axes are static.
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
