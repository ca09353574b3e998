// Stand-in for Firebase Firestore internals that the merged class app.audit.ui.AuditTask names; not app logic.
// LruGarbageCollector.
package O6;

import java.util.Collections;
import java.util.PriorityQueue;

public class n_2 {
    public final l_2 a;
    public final b_2 b;

    public n_2(l_2 delegate, b_2 params) {
        this.a = delegate;
        this.b = params;
    }

    /** Params: how much a collection may remove. */
    public static class b_2 {
        public final int percentileToCollect;
        public final int maximumSequenceNumbersToCollect;

        public b_2(int percentileToCollect, int maximumSequenceNumbersToCollect) {
            this.percentileToCollect = percentileToCollect;
            this.maximumSequenceNumbersToCollect = maximumSequenceNumbersToCollect;
        }
    }

    /** Results of a collection. */
    public static class c_2 {
    }

    /** Keeps the smallest sequence numbers, up to a count; the head is the largest kept. */
    public static class d_2 {
        public final int maxElements;
        public final PriorityQueue<Long> a;

        public d_2(int maxElements) {
            this.maxElements = maxElements;
            this.a = new PriorityQueue<>(Math.max(1, maxElements), Collections.reverseOrder());
        }

        public void b(long sequenceNumber) {
            if (a.size() < maxElements) {
                a.add(sequenceNumber);
            } else if (sequenceNumber < a.peek()) {
                a.poll();
                a.add(sequenceNumber);
            }
        }
    }
}
