/*
 * A text view that measures as usual and then sets both width and height to the larger side, so it
 * is always square.
 */
package com.bravofen.audit.utils.custom.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EqualWidthHeightTextView extends AppCompatTextView {
    public EqualWidthHeightTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int widthMeasureSpecs, int heightMeasureSpecs) {
        super.onMeasure(widthMeasureSpecs, heightMeasureSpecs);
        // For example, 120 by 48 becomes 120 by 120.
        int dimensions = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(dimensions, dimensions);
    }
}
