// Stand-in for the MuPDF-style PDF core: a link to a page of the same document.
package com.calratec.pdfviewer.core;

import com.calratec.pdfviewer.base.LinkInfoVisitor;

public class LinkInfoInternal extends LinkInfo {
    public final int pageNumber;

    public LinkInfoInternal(float left, float top, float right, float bottom, int pageNumber) {
        super(left, top, right, bottom);
        this.pageNumber = pageNumber;
    }

    @Override
    public void acceptVisitor(LinkInfoVisitor visitor) {
        visitor.visitInternal(this);
    }
}
