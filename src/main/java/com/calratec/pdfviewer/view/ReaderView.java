/*
 * Gestures change only the zoom factor and the current page's offsets from its centred position,
 * then request a layout. onLayout does the real work: it trims the children to the current page
 * and its two neighbours, keyed by adapter index, and sends removed views to a cache that the
 * adapter gets back for reuse. It places the current page, recentring or clamping it once the
 * finger is up, and sets the neighbours a fixed gap away. After a layout with the finger up, the
 * current page is reported once through onSettle; the next touch down reports onUnsettle.
 */
package com.calratec.pdfviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.util.LinkedList;

/**
 * Shows an adapter's pages one at a time, side by side: the current page fitted to the view, its
 * neighbours kept laid out left and right. Drag pans, a fling or a drag past half the width turns
 * the page, a pinch zooms the current page. Subclasses hear of every step through the on* hooks.
 */
public class ReaderView extends AdapterView<Adapter>
        implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

    /** Something done to every page view in place. */
    public interface ViewMapper {
        void applyToView(View view);
    }

    /**
     * Zoom limits relative to the fitted size: 1 is the page fitted to the view.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 5.0f;
    /**
     * Pixels between the current page and each neighbour.
     */
    private static final int GAP = 20;
    /**
     * Least horizontal fling velocity, in pixels per second, that turns a page.
     */
    private static final float FLING_MARGIN = 1000f;

    private Adapter mAdapter;
    private int mCurrent;
    /**
     * When set, the next layout sends every child to the cache, so each page is fetched and set up
     * again.
     */
    private boolean mResetLayout;
    private final SparseArray<View> mChildViews = new SparseArray<View>(3);
    /**
     * Views removed from layout, handed back to the adapter one at a time as the view to reuse.
     */
    private final LinkedList<View> mViewCache = new LinkedList<View>();
    /**
     * True between down and up or cancel; while set, the horizontal position is neither recentred
     * nor clamped.
     */
    private boolean mUserInteracting;
    /**
     * True during a pinch; drags, flings and the half-width turn rule are ignored meanwhile.
     */
    private boolean mScaling;
    private float mScale = 1.0f;
    /**
     * Offsets of the current page from its centred position, in pixels.
     */
    private int mXScroll;
    private int mYScroll;
    /**
     * Index last reported through onSettle, or -1 when no page is settled.
     */
    private int mSettledIndex = -1;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleGestureDetector;

    public ReaderView(Context context) {
        this(context, null);
    }

    public ReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, this);
        mScaleGestureDetector = new ScaleGestureDetector(context, this);
    }

    public void setDisplayedViewIndex(int i) {
        // Out-of-range indexes and the current one are ignored. The old page hears onMoveOffChild
        // before mCurrent changes and the new one hears onMoveToChild after; zoom and scroll start
        // afresh and every child is rebuilt.
        if (mAdapter != null && 0 <= i && i < mAdapter.getCount() && i != mCurrent) {
            onMoveOffChild(mCurrent);
            mCurrent = i;
            onMoveToChild(i);
            mXScroll = mYScroll = 0;
            mScale = 1.0f;
            mResetLayout = true;
            requestLayout();
        }
    }

    public void moveToNext() {
        setDisplayedViewIndex(mCurrent + 1);
    }

    public void moveToPrevious() {
        setDisplayedViewIndex(mCurrent - 1);
    }

    /** Shows the next screenful: the rest of a zoomed page first, then the next page. */
    public void smartMoveForwards() {
        View v = getDisplayedView();
        // The extra pixel absorbs rounding. Scrolls by at most nine tenths of the height, less
        // when less remains: with height 1000 and the bottom at 2500 it scrolls 900, with the
        // bottom at 1300 it scrolls 300.
        if (v != null && v.getBottom() > getHeight() + 1) {
            mYScroll -= Math.min(getHeight() * 9 / 10, v.getBottom() - getHeight());
            requestLayout();
        } else {
            moveToNext();
        }
    }

    /** Shows the previous screenful: the part of a zoomed page above, then the previous page. */
    public void smartMoveBackwards() {
        View v = getDisplayedView();
        // Mirror of smartMoveForwards, using the part of the page above the top edge.
        if (v != null && v.getTop() < -1) {
            mYScroll += Math.min(getHeight() * 9 / 10, -v.getTop());
            requestLayout();
        } else {
            moveToPrevious();
        }
    }

    /** Back to the fitted scale, and every page set up anew. */
    public void refresh(boolean reflow) {
        // Every child goes to the cache at the next layout, and getOrCreateChild then fetches each
        // page from the adapter again.
        mScale = 1.0f;
        mXScroll = mYScroll = 0;
        mResetLayout = true;
        requestLayout();
    }

    public void resetupChildren() {
        // Runs the setup hook again on the children now held, with their adapter indexes.
        for (int i = 0; i < mChildViews.size(); i++) {
            onChildSetup(mChildViews.keyAt(i), mChildViews.valueAt(i));
        }
    }

    public void applyToChildren(ViewMapper mapper) {
        for (int i = 0; i < mChildViews.size(); i++) {
            mapper.applyToView(mChildViews.valueAt(i));
        }
    }

    public View getView(int i) {
        return mChildViews.get(i);
    }

    public View getDisplayedView() {
        return mChildViews.get(mCurrent);
    }

    // Hooks for subclasses

    public void onChildSetup(int i, View v) {
    }

    /**
     * Called with the new index after mCurrent changes; onMoveOffChild gets the old index before
     * the change.
     */
    public void onMoveToChild(int i) {
    }

    public void onMoveOffChild(int i) {
    }

    /**
     * onSettle runs after a layout with the finger up, posted so that layout has finished;
     * onUnsettle runs on the next touch down, for the settled page only.
     */
    public void onSettle(View v) {
    }

    public void onUnsettle(View v) {
    }

    /**
     * Called on each view as it leaves layout for the cache.
     */
    public void onNotInUse(View v) {
    }

    /**
     * Called during a pinch with the clamped zoom factor, and only when it changed.
     */
    public void onScaleChild(View v, Float scale) {
    }

    // Gestures

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (mScaling) {
            return true;
        }
        View v = getDisplayedView();
        // Ignored unless mostly horizontal and at least FLING_MARGIN fast: vx -1500 with vy 400
        // turns the page, vx -800 does not.
        if (v == null || Math.abs(velocityX) < Math.abs(velocityY) || Math.abs(velocityX) < FLING_MARGIN) {
            return true;
        }
        // Only turn the page when the page's edge on that side is in view.
        if (velocityX > 0 && v.getLeft() >= 0) {
            // A rightward swipe goes back, unless the page is zoomed with its left edge off
            // screen.
            moveToPrevious();
        } else if (velocityX < 0 && v.getRight() <= getWidth()) {
            moveToNext();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!mScaling) {
            // Distances are the last position minus the current one, so subtracting moves the page
            // with the finger; fractions are truncated.
            mXScroll -= (int) distanceX;
            mYScroll -= (int) distanceY;
            requestLayout();
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float previous = mScale;
        // Clamped to MIN_SCALE..MAX_SCALE: at 2, a pinch factor of 3 gives 5, not 6.
        mScale = Math.min(Math.max(mScale * detector.getScaleFactor(), MIN_SCALE), MAX_SCALE);
        View v = getDisplayedView();
        if (v != null && previous != mScale) {
            onScaleChild(v, mScale);
            // Zoom about the view's centre: the offsets from the centre grow with the page.
            float factor = mScale / previous;
            // Going from 2 to 5 multiplies the offsets by 2.5, so an offset of 40 px becomes 100
            // px.
            mXScroll = (int) (mXScroll * factor);
            mYScroll = (int) (mYScroll * factor);
            requestLayout();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        mScaling = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        mScaling = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fling turns the page inside the detector; the drag rule below must not turn it again.
        int before = mCurrent;
        // The scale detector sees the event first, so mScaling is already set when the gesture
        // detector would report a drag or fling.
        mScaleGestureDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mUserInteracting = true;
            View v = getDisplayedView();
            // Only the settled page is unsettled, and only once for each settle.
            if (v != null && mSettledIndex == mCurrent) {
                onUnsettle(v);
                mSettledIndex = -1;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mUserInteracting = false;
            View v = getDisplayedView();
            // Example for the rule below: in a view 1080 wide, a page whose right edge is dragged
            // to 500 lies left of 540 and gives way to the next page, if there is one.
            if (v != null && !mScaling && mCurrent == before) {
                // A page dragged more than half off screen gives way to its neighbour.
                if (v.getRight() < getWidth() / 2 && mCurrent + 1 < mAdapter.getCount()) {
                    moveToNext();
                } else if (v.getLeft() > getWidth() / 2 && mCurrent > 0) {
                    moveToPrevious();
                }
            }
            // Lays out even when the page is kept, so it is recentred or clamped now that
            // mUserInteracting is false.
            requestLayout();
        }
        return true;
    }

    // Layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured again whenever this view is, since their fitted size depends on
        // its width and height.
        for (int i = 0; i < mChildViews.size(); i++) {
            measureView(mChildViews.valueAt(i));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Nothing to place without pages, or before this view has a width.
        if (mAdapter == null || mAdapter.getCount() == 0 || getWidth() == 0) {
            return;
        }
        // Keeps the index valid when the adapter has shrunk.
        if (mCurrent >= mAdapter.getCount()) {
            mCurrent = mAdapter.getCount() - 1;
        }
        if (mResetLayout) {
            mResetLayout = false;
            // Every child leaves, the current page included.
            for (int i = 0; i < mChildViews.size(); i++) {
                View v = mChildViews.valueAt(i);
                onNotInUse(v);
                mViewCache.add(v);
                removeViewInLayout(v);
            }
            mChildViews.clear();
            mSettledIndex = -1;
        } else {
            // Views two or more pages away are handed back for reuse.
            for (int i = mChildViews.size() - 1; i >= 0; i--) {
                int index = mChildViews.keyAt(i);
                if (index < mCurrent - 1 || index > mCurrent + 1) {
                    View v = mChildViews.valueAt(i);
                    onNotInUse(v);
                    mViewCache.add(v);
                    removeViewInLayout(v);
                    mChildViews.remove(index);
                }
            }
        }

        // The current page comes first: getOrCreateChild stores it before measuring, so
        // measureView sees it as displayed and applies the zoom.
        View cv = getOrCreateChild(mCurrent);
        int cw = cv.getMeasuredWidth();
        int ch = cv.getMeasuredHeight();
        // The scroll offsets are relative to the centred position. Once the finger is up, a page
        // smaller than the view goes back to the centre and a larger one may not leave a gap.
        int cl = (getWidth() - cw) / 2 + mXScroll;
        int ct = (getHeight() - ch) / 2 + mYScroll;
        if (!mUserInteracting) {
            // With width 1000 and a zoomed page 2500 wide, left edges may range from -1500 to 0. A
            // left of 300 becomes 0, and mXScroll is rewritten to 750, its offset from the centred
            // -750.
            cl = cw <= getWidth() ? (getWidth() - cw) / 2 : clamp(cl, getWidth() - cw, 0);
            // Offsets are written back so the next drag starts from where the page was actually
            // placed.
            mXScroll = cl - (getWidth() - cw) / 2;
        }
        // Vertical placement is clamped the same way even while the finger is down.
        ct = ch <= getHeight() ? (getHeight() - ch) / 2 : clamp(ct, getHeight() - ch, 0);
        mYScroll = ct - (getHeight() - ch) / 2;
        cv.layout(cl, ct, cl + cw, ct + ch);

        if (mCurrent > 0) {
            // Neighbours keep their fitted size, centred vertically and GAP pixels beyond the
            // current page's edges, so they slide along with it.
            View lv = getOrCreateChild(mCurrent - 1);
            int lw = lv.getMeasuredWidth();
            int lh = lv.getMeasuredHeight();
            int lt = (getHeight() - lh) / 2;
            lv.layout(cl - GAP - lw, lt, cl - GAP, lt + lh);
        }
        if (mCurrent + 1 < mAdapter.getCount()) {
            View rv = getOrCreateChild(mCurrent + 1);
            int rw = rv.getMeasuredWidth();
            int rh = rv.getMeasuredHeight();
            int rt = (getHeight() - rh) / 2;
            rv.layout(cl + cw + GAP, rt, cl + cw + GAP + rw, rt + rh);
        }
        invalidate();

        // Settling is reported once for each page, and never while the finger is down.
        if (!mUserInteracting && mSettledIndex != mCurrent) {
            mSettledIndex = mCurrent;
            final View settled = cv;
            // Posted so the hook runs after layout; it is dropped if another page has become
            // current by then.
            post(new Runnable() {
                @Override
                public void run() {
                    if (getDisplayedView() == settled) {
                        onSettle(settled);
                    }
                }
            });
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private View getOrCreateChild(int i) {
        View v = mChildViews.get(i);
        if (v == null) {
            // poll gives null when the cache is empty, which lets the adapter create a fresh view.
            v = mAdapter.getView(i, mViewCache.poll(), this);
            LayoutParams params = v.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            // Added at index 0 without requesting another layout, since this runs inside onLayout.
            addViewInLayout(v, 0, params, true);
            mChildViews.put(i, v);
            // Setup runs before measuring, so anything it changes is measured.
            onChildSetup(i, v);
            measureView(v);
        }
        return v;
    }

    /** Fits the page to the view, then applies the zoom of the current page. */
    private void measureView(View v) {
        v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // The natural size is kept at 1 or more so the ratios stay finite.
        int w = Math.max(v.getMeasuredWidth(), 1);
        int h = Math.max(v.getMeasuredHeight(), 1);
        // A 1080 by 1920 view and a 600 by 800 page give fit min(1.8, 2.4) = 1.8, so 1080 by 1440;
        // at zoom 2 the current page becomes 2160 by 2880.
        float fit = Math.min(getWidth() / (float) w, getHeight() / (float) h);
        // Zero before this view has a size; the natural size is then kept.
        if (fit <= 0) {
            fit = 1;
        }
        float scale = v == getDisplayedView() ? fit * mScale : fit;
        v.measure(MeasureSpec.makeMeasureSpec((int) (w * scale), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (h * scale), MeasureSpec.EXACTLY));
    }

    // AdapterView

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        // A new adapter starts at page 0 and empties the cache, whose views came from the old
        // adapter.
        mCurrent = 0;
        mChildViews.clear();
        mViewCache.clear();
        removeAllViewsInLayout();
        mSettledIndex = -1;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return getDisplayedView();
    }

    @Override
    public void setSelection(int position) {
        setDisplayedViewIndex(position);
    }
}
