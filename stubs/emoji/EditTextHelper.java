// Stand-in for AndroidX emoji2 (views helper) internals that the merged class app.media.MultiHandler names; not app logic.
package emoji;

import android.widget.EditText;

/** Adds emoji processing to an EditText: its text watcher is registered on the view. */
public final class EditTextHelper {
    /** The view and its watcher. */
    public static final class Impl {
        public final EditText editText;
        public final EmojiTextWatcher textWatcher;

        Impl(EditText editText) {
            this.editText = editText;
            this.textWatcher = new EmojiTextWatcher(editText);
            editText.addTextChangedListener(textWatcher);
        }
    }

    public final Impl impl;

    public EditTextHelper(EditText editText) {
        impl = new Impl(editText);
    }
}
