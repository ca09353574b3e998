// Stand-in for AndroidX core (window insets) internals that the merged class app.common.CallbackHolder names; not app logic.
package app.view;

import android.view.View;

public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
