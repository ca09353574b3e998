package teldaza;

import L0.h;
import L0.t_2;

import android.graphics.PointF;

public final class ShapeData implements S0.b_2 {
    public final FloatKeyframes amount;
    public final N0.b_2 name;
    public final FloatKeyframes offset;
    public final AnimatableValue<PointF, PointF> position;
    public final FloatKeyframes value;

    /**
     * Every field is left null, so readers must check before use.
     */
    public ShapeData() {
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override // S0.b_2
    public final N0.c_2 a(t_2 auditDataListAdapter, h lottieComposition, T0.b_2 contentBuilder) {
        return null;
    }

    /**
     * Each argument is kept by reference as given. Any of them may be null, as the no-argument
     * constructor shows.
     */
    public ShapeData(N0.b_2 name, AnimatableValue<PointF, PointF> position, TypedKeyframes typedKeyframes, FloatKeyframes amount, TypedKeyframes typedAmount, FloatKeyframes value, FloatKeyframes offset, FloatKeyframes startValue, FloatKeyframes endValue) {
        this.name = name;
        this.position = position;
        this.typedKeyframes = typedKeyframes;
        this.amount = amount;
        this.typedAmount = typedAmount;
        this.value = value;
        this.offset = offset;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public final FloatKeyframes startValue;
    public final FloatKeyframes endValue;
    public final TypedKeyframes typedKeyframes;
    public final TypedKeyframes typedAmount;
}
