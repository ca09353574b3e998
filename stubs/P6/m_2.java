// Stand-in for Firebase Firestore internals that the merged class app.lottie.MultiTask names; not app logic.
// A document that local changes may update; without data it stands for a missing document.
package P6;

import java.util.HashMap;
import java.util.Map;

public class m_2 {
    public final i_2 key;
    public Map<String, Object> data;
    public N5.l_2 localWriteTime;
    /** The key again, under the name app.audit.ui.AuditTask reads. */
    public final i_2 a;
    /** Whether the document is known to exist. */
    public b_2 b;
    /** The version the backend last confirmed. */
    public q_2 c = q_2.NONE;

    public m_2(i_2 key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
        this.a = key;
        this.b = data == null ? b_2.INVALID : b_2.FOUND_DOCUMENT;
    }

    /** DocumentType. */
    public enum b_2 {
        INVALID,
        FOUND_DOCUMENT,
        NO_DOCUMENT,
        UNKNOWN_DOCUMENT
    }

    /** A document with no data, as for a key that has no document. */
    public static m_2 l(i_2 key) {
        return new m_2(key, null);
    }

    public m_2 copy() {
        m_2 copy = new m_2(key, data == null ? null : new HashMap<>(data));
        copy.b = b;
        copy.c = c;
        return copy;
    }
}
