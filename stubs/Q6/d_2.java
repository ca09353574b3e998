// Stand-in for Firebase Firestore internals that the merged class app.lottie.MultiTask names; not app logic.
// A set of field paths a mutation touches.
package Q6;

import java.util.Collections;
import java.util.Set;

public class d_2 {
    public static final d_2 b = new d_2(Collections.emptySet());

    public final Set<String> fields;

    public d_2(Set<String> fields) {
        this.fields = fields;
    }
}
