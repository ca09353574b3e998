// Stand-in for Firebase Firestore internals that the merged class app.audit.ui.AuditTask names; not app logic.
// Feeds sequence numbers to the collector's buffer (targets with kind 0, documents with 1).
package O6;

import java.util.function.LongConsumer;

public class m_2 implements LongConsumer {
    public final n_2.d_2 buffer;
    public final int kind;

    public m_2(n_2.d_2 buffer, int kind) {
        this.buffer = buffer;
        this.kind = kind;
    }

    @Override
    public void accept(long sequenceNumber) {
        buffer.b(sequenceNumber);
    }
}
