/* Stand-in for androidx.viewbinding:viewbinding (not served here): the binding classes' interface. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
