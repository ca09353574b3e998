// Stand-in for Firebase Firestore internals that the merged class app.lottie.MultiTask names; not app logic.
// A patch mutation: its value is merged into an existing document's data.
package Q6;

import java.util.HashMap;
import java.util.Map;

public class k_2 extends f_2 {
    public k_2(P6.i_2 key, Map<String, Object> value) {
        super(key, value);
    }

    @Override
    public void a(P6.m_2 document, d_2 previousMask, N5.l_2 localWriteTime) {
        // A patch applies only to a document that exists.
        if (document.data == null) {
            return;
        }
        Map<String, Object> merged = new HashMap<>(document.data);
        merged.putAll(value);
        document.data = merged;
        document.localWriteTime = localWriteTime;
    }
}
