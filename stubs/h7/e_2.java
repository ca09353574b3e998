// Stand-in for Firebase common (platforminfo) internals that the merged class app.audit.ui.AuditTask names; not app logic.
// LibraryVersionComponent.
package h7;

import android.content.Context;

public class e_2 {
    /** VersionExtractor: reads a library version from the app's context. */
    public interface a_2 {
        String b(Context context);
    }
}
