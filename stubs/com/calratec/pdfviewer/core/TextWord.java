// Stand-in for the MuPDF-style PDF core: a word of a page's text with its box.
package com.calratec.pdfviewer.core;

import android.graphics.RectF;

public class TextWord extends RectF {
    private final StringBuilder text = new StringBuilder();

    public void add(String glyphs, RectF box) {
        text.append(glyphs);
        union(box);
    }

    public String getText() {
        return text.toString();
    }
}
