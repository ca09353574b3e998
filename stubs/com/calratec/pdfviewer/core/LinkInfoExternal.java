// Stand-in for the MuPDF-style PDF core: a link to a URL.
package com.calratec.pdfviewer.core;

import com.calratec.pdfviewer.base.LinkInfoVisitor;

public class LinkInfoExternal extends LinkInfo {
    public final String url;

    public LinkInfoExternal(float left, float top, float right, float bottom, String url) {
        super(left, top, right, bottom);
        this.url = url;
    }

    @Override
    public void acceptVisitor(LinkInfoVisitor visitor) {
        visitor.visitExternal(this);
    }
}
