// Stand-in for AndroidX core (window insets) internals that the merged class app.common.CallbackHolder names; not app logic.
package app.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(androidx.core.view.ViewCompat.onApplyWindowInsets(view, insets.insets));
    }

    public static final class Api23Impl {
        private Api23Impl() {
        }

        /** The insets of the window the view is attached to, or null when detached. */
        public static WindowInsetsCompat getRootWindowInsets(View view) {
            androidx.core.view.WindowInsetsCompat root = androidx.core.view.ViewCompat.getRootWindowInsets(view);
            return root == null ? null : new WindowInsetsCompat(root);
        }
    }
}
