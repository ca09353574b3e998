/*
 * Bundle of animatable shape properties used as Lottie content-model data. Every field is set once
 * in the nine-argument constructor, and the no-arg constructor sets all nine to null. toContent
 * returns null for any input, so no drawable content is built from these fields.
 */
package teldaza;

import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

import android.graphics.PointF;

public final class ShapeData implements ContentModel {
    public final FloatKeyframes amount;
    public final AnimatablePathValue name;
    public final FloatKeyframes offset;
    public final AnimatableValue<PointF, PointF> position;
    public final FloatKeyframes value;

    public ShapeData() {
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override // ContentModel
    public final Content toContent(LottieDrawable auditDataListAdapter, LottieComposition lottieComposition, BaseLayer contentBuilder) {
        return null;
    }

    /**
     * Parameters arrive in a different order than the fields are declared, so callers must follow
     * this signature: name, position, typed keyframes, amount, typed amount, value, offset, start,
     * end.
     */
    public ShapeData(AnimatablePathValue name, AnimatableValue<PointF, PointF> position, TypedKeyframes typedKeyframes, FloatKeyframes amount, TypedKeyframes typedAmount, FloatKeyframes value, FloatKeyframes offset, FloatKeyframes startValue, FloatKeyframes endValue) {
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
