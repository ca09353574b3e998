/*
 * Moves input back one pin field when delete is pressed in an empty field. The previous field is
 * made focusable again and cleared, so the next key press edits it.
 */
package app.pin;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public final class PinDeleteKeyListener implements View.OnKeyListener {
    public int index;
    public ArrayList<EditText> editTexts;

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // 67 is KEYCODE_DEL and 0 is ACTION_DOWN, so each press acts once and not again on key up.
        if (i == 67 && keyEvent.getAction() == 0) {
            ArrayList<EditText> texts = this.editTexts;
            int index = this.index;
            if (texts.get(index).getText().toString().isEmpty() && index != 0) {
                texts.get(index - 1).setFocusable(true);
                texts.get(index - 1).setFocusableInTouchMode(true);
                texts.get(index - 1).setText("");
                texts.get(index - 1).requestFocus();
            }
        }
        // Returning false lets the field still apply the delete itself.
        return false;
    }
}
