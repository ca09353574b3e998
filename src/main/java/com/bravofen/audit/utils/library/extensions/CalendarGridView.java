/*
 * GridView that asks its parent for as much height as all its rows need, rather than a fixed
 * scrolling height.
 */
package com.bravofen.audit.utils.library.extensions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CalendarGridView extends GridView
{

	public CalendarGridView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}

	@Override
	public final void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
	{
		// Integer.MAX_VALUE >> 2 fits a MeasureSpec's size bits; AT_MOST with it lets the grid
		// measure every row.
		super.onMeasure( widthMeasureSpec, MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST ) );
	}
}
