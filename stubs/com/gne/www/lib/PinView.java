/* Stand-in for com.gne.www.lib.PinView of the PinView-Android library (not served here): a row of one-digit
   boxes that moves focus as digits are typed and calls the completion listener with the whole PIN. The box
   watcher, delete-key handling and listener type are the app's own copies of them in app.pin. */
package com.gne.www.lib;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.pin.PinCompleteListener;
import app.pin.PinDeleteKeyListener;
import app.pin.PinTextWatcher;

public class PinView extends LinearLayout {
    private static final int DEFAULT_PIN_COUNT = 6;

    /** One listener for all pin views, as in the library: the box watchers read it when the last box is filled. */
    public static PinCompleteListener onPinCompletionListener;

    private final ArrayList<EditText> pinEditTexts = new ArrayList<>();

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addPins(pinCountOf(attrs));
    }

    // app:pinCount from the layout, read by name so the view needs no library R
    private static int pinCountOf(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("pinCount".equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeIntValue(i, DEFAULT_PIN_COUNT);
                }
            }
        }
        return DEFAULT_PIN_COUNT;
    }

    private void addPins(int count) {
        for (int i = 0; i < count; i++) {
            EditText box = new EditText(getContext());
            box.setGravity(Gravity.CENTER);
            box.setMaxLines(1);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            pinEditTexts.add(box);
            // a box a finger can hit
            int side = (int) (48 * getResources().getDisplayMetrics().density);
            addView(box, new LayoutParams(side, side));
        }
        for (int i = 0; i < count; i++) {
            PinTextWatcher watcher = new PinTextWatcher(i);
            watcher.index = i;
            watcher.isLastField = i == count - 1;
            watcher.editTexts = pinEditTexts;
            pinEditTexts.get(i).addTextChangedListener(watcher);
            PinDeleteKeyListener deleteKeyListener = new PinDeleteKeyListener();
            deleteKeyListener.index = i;
            deleteKeyListener.editTexts = pinEditTexts;
            pinEditTexts.get(i).setOnKeyListener(deleteKeyListener);
        }
    }

    /** The digits of all boxes joined, in order. */
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (EditText box : pinEditTexts) {
            text.append(box.getText());
        }
        return text.toString();
    }

    /** Clears the boxes and types the text into them, one character a box; a full PIN calls the listener. */
    public void setText(String text) {
        boolean suppressed = PinTextWatcher.suppressed;
        PinTextWatcher.suppressed = true;
        for (EditText box : pinEditTexts) {
            box.setText("");
            box.setFocusable(true);
            box.setFocusableInTouchMode(true);
        }
        PinTextWatcher.suppressed = suppressed;
        int length = Math.min(text.length(), pinEditTexts.size());
        for (int i = 0; i < length; i++) {
            pinEditTexts.get(i).setText(String.valueOf(text.charAt(i)));
        }
        if (length == 0) {
            requestPinFocus();
        }
    }

    public void setOnPinCompletionListener(PinCompleteListener listener) {
        onPinCompletionListener = listener;
    }

    /** Focuses the first box. */
    public void requestPinFocus() {
        if (!pinEditTexts.isEmpty()) {
            pinEditTexts.get(0).requestFocus();
        }
    }
}
