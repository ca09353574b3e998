// Stand-in for the MuPDF-style PDF core: a link area on a page.
package com.calratec.pdfviewer.core;

import android.graphics.RectF;

import com.calratec.pdfviewer.base.LinkInfoVisitor;

public abstract class LinkInfo {
    public final RectF rect;

    public LinkInfo(float left, float top, float right, float bottom) {
        rect = new RectF(left, top, right, bottom);
    }

    public abstract void acceptVisitor(LinkInfoVisitor visitor);
}
