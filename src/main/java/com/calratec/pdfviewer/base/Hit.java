package com.calratec.pdfviewer.base;

/** What a tap on a page landed on. */
public enum Hit {
    Nothing, Widget, Annotation
}
