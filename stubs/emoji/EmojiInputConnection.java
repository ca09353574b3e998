// Stand-in for AndroidX emoji2 (views helper) internals that the merged class app.media.MultiHandler names; not app logic.
package emoji;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/** Wraps the view's input connection; deleting around the cursor removes whole emoji. */
public final class EmojiInputConnection extends InputConnectionWrapper {
    private final TextView textView;

    public EmojiInputConnection(TextView textView, InputConnection target, EditorInfo outAttrs) {
        super(target, false);
        this.textView = textView;
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(outAttrs);
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = textView.getEditableText();
        boolean handled = EmojiCompat.isConfigured()
                && EmojiCompat.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, false);
        return handled || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = textView.getEditableText();
        boolean handled = EmojiCompat.isConfigured()
                && EmojiCompat.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, true);
        return handled || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
