// Stand-in for the MuPDF-style PDF core: a link to a page of another document.
package com.calratec.pdfviewer.core;

import com.calratec.pdfviewer.base.LinkInfoVisitor;

public class LinkInfoRemote extends LinkInfo {
    public final String fileSpec;
    public final int pageNumber;
    public final boolean newWindow;

    public LinkInfoRemote(float left, float top, float right, float bottom, String fileSpec,
                          int pageNumber, boolean newWindow) {
        super(left, top, right, bottom);
        this.fileSpec = fileSpec;
        this.pageNumber = pageNumber;
        this.newWindow = newWindow;
    }

    @Override
    public void acceptVisitor(LinkInfoVisitor visitor) {
        visitor.visitRemote(this);
    }
}
