// Stand-in for AndroidX emoji2 internals that the merged class app.audit.tasks.MultiTaskRunnable names; not app logic.
// The default emoji loader that EmojiCompatInitializer starts on a background thread; a is its context.
package androidx.emoji2.text;

import android.content.Context;

public class BackgroundDefaultLoader {
    public final Context a;

    public BackgroundDefaultLoader(Context context) {
        this.a = context.getApplicationContext();
    }
}
