/*
 * Stand-in for AndroidX emoji2 internals (EmojiCompat's loader callback) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package androidx.emoji2.text;

public class f_2 {
    private f_2() {
    }

    /** Told once whether the metadata loaded: b with the repo, or a with the failure. */
    public abstract static class g_2 {
        public abstract void a(Throwable error);

        public abstract void b(l_2 repo);
    }

    /** A font-request config: its metadata loader is a. */
    public static class c_2 {
        public final k_2.b_2 a;

        public c_2(k_2.b_2 a) {
            this.a = a;
        }
    }
}
