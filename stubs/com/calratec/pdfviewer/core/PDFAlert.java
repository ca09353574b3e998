// Stand-in for the MuPDF-style PDF core: a JavaScript alert raised by a document.
package com.calratec.pdfviewer.core;

public class PDFAlert {
    public enum IconType { Error, Warning, Question, Status }

    public enum ButtonPressed { None, Ok, Cancel, No, Yes }

    public enum ButtonGroupType { Ok, OkCancel, YesNo, YesNoCancel }

    public final String message;
    public final IconType iconType;
    public final ButtonGroupType buttonGroupType;
    public final String title;
    public ButtonPressed buttonPressed;

    public PDFAlert(String message, IconType iconType, ButtonGroupType buttonGroupType,
                    String title, ButtonPressed buttonPressed) {
        this.message = message;
        this.iconType = iconType;
        this.buttonGroupType = buttonGroupType;
        this.title = title;
        this.buttonPressed = buttonPressed;
    }
}
