/*
 * Receives a tapped link through the one method that matches its kind: internal, external or
 * remote.
 */
package com.calratec.pdfviewer.base;

import com.calratec.pdfviewer.core.LinkInfoExternal;
import com.calratec.pdfviewer.core.LinkInfoInternal;
import com.calratec.pdfviewer.core.LinkInfoRemote;

/** Handles a tapped link by its kind. */
public interface LinkInfoVisitor {
    void visitInternal(LinkInfoInternal li);

    void visitExternal(LinkInfoExternal li);

    void visitRemote(LinkInfoRemote li);
}
