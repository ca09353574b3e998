/*
 * Gives each pin field one watcher. Each edit is replaced with only the newly typed text, focus
 * moves on to the next field, and once every field holds non-blank text the joined string goes to
 * the static listener on PinView. onTextChanged captures the inserted text that afterTextChanged
 * then writes back, so the two calls must come in that order.
 */
package app.pin;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.gne.www.lib.PinView;

import java.util.ArrayList;
import java.util.Iterator;

public final class PinTextWatcher implements TextWatcher {
    /**
     * Shared by all watchers; while true, edits neither move focus nor report a PIN.
     */
    public static boolean suppressed;
    public String pin;
    public String text;
    public int index;
    public boolean isLastField;
    public ArrayList<EditText> editTexts;

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = this.text;
        ArrayList<EditText> editTexts = this.editTexts;
        int index = this.index;
        EditText editText = editTexts.get(index);
        // Detached around setText so rewriting the field does not re-enter this watcher.
        editText.removeTextChangedListener(this);
        editText.setText(text);
        editText.setSelection(text.length());
        editText.addTextChangedListener(this);
        // For example, typing " 7" stores "7" and moves on, while a deletion inserts nothing,
        // leaves text empty, and keeps focus where it is.
        if (!suppressed && text.length() >= 1) {
            if (!this.isLastField) {
                editTexts.get(index).setFocusable(false);
                editTexts.get(index + 1).requestFocus();
            }
            this.pin = "";
            Iterator<EditText> iterator = editTexts.iterator();
            EditText e;
            do {
                if (!iterator.hasNext()) {
                    if (!suppressed) {
                        PinCompleteListener onPinCompleteListener = PinView.onPinCompletionListener;
                        if (onPinCompleteListener != null) {
                            onPinCompleteListener.onPinComplete(pin);
                        }
                    }
                    return;
                }
                e = iterator.next();
                this.pin += e.getText().toString();
            } while (e.getText().toString().trim().length() != 0);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Keeps only the inserted span from start to start plus count, trimmed, so earlier content
        // of the field is dropped.
        this.text = charSequence.subSequence(i, i + i2).toString().trim();
    }

    // Not meant to be used; instances are created through the int constructor
    public PinTextWatcher() {
        throw null;
    }

    public PinTextWatcher(int i) {
    }
}
