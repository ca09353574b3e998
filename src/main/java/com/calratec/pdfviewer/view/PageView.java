package com.calratec.pdfviewer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calratec.pdfviewer.core.LinkInfo;
import com.calratec.pdfviewer.task.AsyncTask;

/**
 * One page: the whole page drawn at the size that fits the reader, a sharper patch of the visible
 * part once the page is zoomed, and an overlay for search boxes, links and whatever the subclass
 * draws on top (form fields). Page coordinates are the core's points; the overlay gets the factor
 * from points to view pixels.
 */
public abstract class PageView extends ViewGroup {
    private static final int HIGHLIGHT_COLOR = 0x802572AC;
    private static final int LINK_COLOR = 0x80AC7225;

    protected final Context mContext;
    protected int mPage;
    protected Point mSize;
    protected float mSourceScale;

    private final Point mParentSize;
    private final ImageView mEntire;
    private Bitmap mEntireBm;
    private final ImageView mPatch;
    private Bitmap mPatchBm;
    private Rect mPatchArea;
    private AsyncTask<Void, Void, Bitmap> mDrawEntire;
    private AsyncTask<Void, Void, Rect> mDrawPatch;
    private final View mOverlay;
    private RectF[] mSearchBoxes;
    private boolean mHighlightLinks;
    private boolean mIsBlank;

    public PageView(Context context, Point parentSize, Bitmap sharedHqBm) {
        super(context);
        mContext = context;
        mParentSize = parentSize;
        mPatchBm = sharedHqBm;
        setBackgroundColor(Color.WHITE);
        mEntire = new ImageView(context);
        mEntire.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mEntire);
        mPatch = new ImageView(context);
        mPatch.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mPatch);
        mOverlay = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                if (mIsBlank || mSize == null) {
                    return;
                }
                float scale = pointScale();
                Paint paint = new Paint();
                if (mSearchBoxes != null) {
                    paint.setColor(HIGHLIGHT_COLOR);
                    for (RectF box : mSearchBoxes) {
                        canvas.drawRect(box.left * scale, box.top * scale, box.right * scale, box.bottom * scale, paint);
                    }
                }
                if (mHighlightLinks) {
                    LinkInfo[] links = getLinkInfo();
                    if (links != null) {
                        paint.setColor(LINK_COLOR);
                        for (LinkInfo link : links) {
                            canvas.drawRect(link.rect.left * scale, link.rect.top * scale,
                                    link.rect.right * scale, link.rect.bottom * scale, paint);
                        }
                    }
                }
                drawOverlay(canvas, scale);
            }
        };
        addView(mOverlay);
    }

    /**
     * Sets the paint's text size so that text fills width, but no more than height allows.
     */
    public static void setTextSizeForWidth(Paint paint, float width, float height, String text) {
        final float testTextSize = 48f;
        paint.setTextSize(testTextSize);
        float measured = paint.measureText(text);
        float size = measured > 0 ? testTextSize * width / measured : testTextSize;
        paint.setTextSize(Math.min(size, height));
    }

    /** Draws part of the page, scaled to sizeX x sizeY, into bm. Runs off the main thread. */
    protected abstract void drawPage(Bitmap bm, int sizeX, int sizeY, int patchX, int patchY, int patchW, int patchH);

    /** The page's links, in page points. */
    protected abstract LinkInfo[] getLinkInfo();

    /** The page's size in points, for the overlay's scale. */
    protected abstract PointF getPagePointSize();

    /** Draws on top of the page; scale turns page points into view pixels. */
    protected void drawOverlay(Canvas canvas, float scale) {
    }

    /** View pixels per page point at the current size. */
    protected float pointScale() {
        PointF points = getPagePointSize();
        if (points == null || points.x <= 0) {
            return 1;
        }
        return getWidth() / points.x;
    }

    public int getPage() {
        return mPage;
    }

    /** Shows an empty page while the size of page is still being found. */
    public void blank(int page) {
        cancelTasks();
        mIsBlank = true;
        mPage = page;
        if (mSize == null) {
            mSize = new Point(mParentSize.x, mParentSize.y);
        }
        mEntire.setImageBitmap(null);
        mPatch.setImageBitmap(null);
        mPatchArea = null;
        mOverlay.invalidate();
    }

    /** Fits the page of the given size into the reader and draws it. */
    public void setPage(int page, PointF size) {
        if (size == null || size.x <= 0 || size.y <= 0) {
            blank(page);
            return;
        }
        cancelTasks();
        mIsBlank = false;
        mPage = page;
        mSourceScale = Math.min(mParentSize.x / size.x, mParentSize.y / size.y);
        mSize = new Point((int) (size.x * mSourceScale), (int) (size.y * mSourceScale));
        if (mEntireBm == null || mEntireBm.getWidth() != mSize.x || mEntireBm.getHeight() != mSize.y) {
            mEntireBm = Bitmap.createBitmap(Math.max(mSize.x, 1), Math.max(mSize.y, 1), Bitmap.Config.ARGB_8888);
        }
        mEntire.setImageBitmap(null);
        mPatch.setImageBitmap(null);
        mPatchArea = null;
        drawEntire();
        requestLayout();
        mOverlay.invalidate();
    }

    private void drawEntire() {
        final Bitmap bm = mEntireBm;
        final Point size = mSize;
        mDrawEntire = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... params) {
                drawPage(bm, size.x, size.y, 0, 0, size.x, size.y);
                return bm;
            }

            @Override
            public void onPostExecute(Bitmap result) {
                mEntire.setImageBitmap(result);
                mEntire.invalidate();
                mOverlay.invalidate();
            }
        };
        mDrawEntire.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Redraws the page, after its content (form values) changed. */
    public void update() {
        if (mIsBlank || mEntireBm == null) {
            return;
        }
        if (mDrawEntire != null) {
            mDrawEntire.cancel(true);
        }
        drawEntire();
        updateHq(true);
        mOverlay.invalidate();
    }

    /**
     * Draws the visible part of a zoomed page at full sharpness. At the fitted size the whole-page
     * bitmap is sharp enough and the patch is removed.
     */
    public void updateHq(boolean update) {
        if (mIsBlank || mSize == null || mPatchBm == null || mPatchBm.isRecycled()) {
            return;
        }
        final Rect viewArea = new Rect(getLeft(), getTop(), getRight(), getBottom());
        if (viewArea.width() <= mSize.x || viewArea.height() <= mSize.y) {
            removeHq();
            return;
        }
        final Rect patchArea = new Rect(0, 0, mParentSize.x, mParentSize.y);
        if (!patchArea.intersect(viewArea)) {
            return;
        }
        patchArea.offset(-viewArea.left, -viewArea.top);
        patchArea.right = Math.min(patchArea.right, patchArea.left + mPatchBm.getWidth());
        patchArea.bottom = Math.min(patchArea.bottom, patchArea.top + mPatchBm.getHeight());
        if (!update && patchArea.equals(mPatchArea)) {
            return;
        }
        if (mDrawPatch != null) {
            mDrawPatch.cancel(true);
        }
        final Bitmap bm = mPatchBm;
        mDrawPatch = new AsyncTask<Void, Void, Rect>() {
            @Override
            public Rect doInBackground(Void... params) {
                drawPage(bm, viewArea.width(), viewArea.height(), patchArea.left, patchArea.top,
                        patchArea.width(), patchArea.height());
                return patchArea;
            }

            @Override
            public void onPostExecute(Rect result) {
                mPatchArea = result;
                mPatch.setImageBitmap(Bitmap.createBitmap(bm, 0, 0, result.width(), result.height()));
                requestLayout();
            }
        };
        mDrawPatch.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void removeHq() {
        if (mDrawPatch != null) {
            mDrawPatch.cancel(true);
            mDrawPatch = null;
        }
        mPatchArea = null;
        mPatch.setImageBitmap(null);
    }

    public void setSearchBoxes(RectF[] searchBoxes) {
        mSearchBoxes = searchBoxes;
        mOverlay.invalidate();
    }

    public void setLinkHighlighting(boolean highlight) {
        mHighlightLinks = highlight;
        mOverlay.invalidate();
    }

    /** Stops the drawing and forgets the page, so the view can be reused for another one. */
    public void releaseResources() {
        cancelTasks();
        mIsBlank = true;
        mPage = 0;
        mSearchBoxes = null;
        mEntire.setImageBitmap(null);
        mPatch.setImageBitmap(null);
        mPatchArea = null;
    }

    public void releaseBitmaps() {
        final AsyncTask<Void, Void, Bitmap> drawing = mDrawEntire;
        releaseResources();
        if (mEntireBm != null) {
            // A draw that already started keeps writing into the bitmap, so leave that one to the collector.
            if (drawing == null || drawing.getStatus() == AsyncTask.Status.FINISHED) {
                mEntireBm.recycle();
            }
            mEntireBm = null;
        }
        mPatchBm = null;
    }

    private void cancelTasks() {
        if (mDrawEntire != null) {
            mDrawEntire.cancel(true);
            mDrawEntire = null;
        }
        if (mDrawPatch != null) {
            mDrawPatch.cancel(true);
            mDrawPatch = null;
        }
    }

    protected void invalidateOverlay() {
        mOverlay.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int x = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (mSize != null ? mSize.x : 0) : MeasureSpec.getSize(widthMeasureSpec);
        int y = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (mSize != null ? mSize.y : 0) : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(x, y);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(x, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(y, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        mEntire.layout(0, 0, w, h);
        if (mPatchArea != null) {
            mPatch.layout(mPatchArea.left, mPatchArea.top, mPatchArea.right, mPatchArea.bottom);
        } else {
            mPatch.layout(0, 0, 0, 0);
        }
        mOverlay.layout(0, 0, w, h);
    }
}
