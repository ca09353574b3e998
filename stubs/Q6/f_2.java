// Stand-in for Firebase Firestore internals that the merged classes app.lottie.MultiTask and app.audit.tasks.MultiTaskRunnable name; not app logic.
// A set mutation: its value replaces the document's data.
package Q6;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public final P6.i_2 a;
    public final Map<String, Object> value;

    public f_2(P6.i_2 key, Map<String, Object> value) {
        this.a = key;
        this.value = value;
    }

    public void a(P6.m_2 document, d_2 previousMask, N5.l_2 localWriteTime) {
        document.data = new HashMap<>(value);
        document.localWriteTime = localWriteTime;
    }

    /** Applies the acknowledged write to the backend's copy of the document. */
    public void b(P6.m_2 document, h result) {
        document.data = new HashMap<>(value);
        document.c = result.a;
        document.b = P6.m_2.b_2.FOUND_DOCUMENT;
    }
}
