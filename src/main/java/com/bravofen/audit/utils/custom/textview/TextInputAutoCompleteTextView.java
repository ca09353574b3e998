package com.bravofen.audit.utils.custom.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class TextInputAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public TextInputAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        // The hint is held by the TextInputLayout, not by this field, so the keyboard would get
        // none. An existing hint is kept, and the nearest TextInputLayout ancestor is used.
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent viewParent = getParent();
            while (viewParent != null && !(viewParent instanceof TextInputLayout)) {
                viewParent = viewParent.getParent();
            }
            if (viewParent instanceof TextInputLayout) {
                editorInfo.hintText = ((TextInputLayout) viewParent).getHint();
            }
        }
        return inputConnection;
    }
}
