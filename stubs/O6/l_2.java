// Stand-in for Firebase Firestore internals that the merged class app.audit.ui.AuditTask names; not app logic.
// LruDelegate: sequence numbers of targets and of documents no target holds, and their removal.
package O6;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class l_2 {
    /** Sequence number of each target, by target id. */
    public final Map<Integer, Long> targets = new HashMap<>();
    /** Sequence number of each document no target holds. */
    public final Map<P6.i_2, Long> orphanedDocuments = new HashMap<>();
    public long byteSize;

    public long g() {
        return byteSize;
    }

    /** How many sequence numbers there are. */
    public long a() {
        return targets.size() + orphanedDocuments.size();
    }

    public void h(m_2 consumer) {
        for (long sequenceNumber : targets.values()) {
            consumer.accept(sequenceNumber);
        }
    }

    public void f(m_2 consumer) {
        for (long sequenceNumber : orphanedDocuments.values()) {
            consumer.accept(sequenceNumber);
        }
    }

    /** Removes targets at or below the bound that are not active; returns how many. */
    public int b(long upperBound, SparseArray activeTargets) {
        int removed = 0;
        Iterator<Map.Entry<Integer, Long>> iterator = targets.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Long> target = iterator.next();
            if (target.getValue() <= upperBound && activeTargets.get(target.getKey()) == null) {
                iterator.remove();
                removed++;
            }
        }
        return removed;
    }

    /** Removes orphaned documents at or below the bound; returns how many. */
    public int d(long upperBound) {
        int removed = 0;
        Iterator<Map.Entry<P6.i_2, Long>> iterator = orphanedDocuments.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue() <= upperBound) {
                iterator.remove();
                removed++;
            }
        }
        return removed;
    }
}
