/*
 * The calls a reader makes on a page view: turning a tap into a Hit or a LinkInfo, search boxes
 * and link highlighting, a change reporter, scale, redraws, the Hq calls, and releasing bitmaps
 * and resources.
 */
package com.calratec.pdfviewer.view;

import android.graphics.RectF;

import com.calratec.pdfviewer.base.Hit;
import com.calratec.pdfviewer.core.LinkInfo;

/** What the reader asks of a page view of a PDF document. */
public interface PdfView {
    Hit passClickEvent(float x, float y);

    LinkInfo hitLink(float x, float y);

    void setSearchBoxes(RectF[] searchBoxes);

    void setLinkHighlighting(boolean highlight);

    void setChangeReporter(Runnable reporter);

    void deselectAnnotation();

    void update();

    void updateHq(boolean update);

    void removeHq();

    void releaseResources();

    void releaseBitmaps();

    void setScale(float scale);
}
