// Stand-in for Firebase Firestore internals that the merged classes app.lottie.MultiTask and app.audit.tasks.MultiTaskRunnable name; not app logic.
// The local store: runs queries over the local documents, writes mutation batches and allocates targets.
package O6;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Supplier;

public class j_2 {
    public final g_2 f;
    public final Persistence a = new Persistence();
    public final TargetCache i = new TargetCache();
    public final K8.b_2 l = new K8.b_2(2);
    /** Mutation batches written so far, by batch id. */
    public final HashMap<Integer, ArrayList<Q6.f_2>> batches = new HashMap<>();
    /** The mutation queue over batches (named by app.audit.ui.AuditTask). */
    public final MutationQueue c = new MutationQueue();
    /** The overlays written by each batch. */
    public final OverlayCache d = new OverlayCache();
    public final u_2 e;
    /** Targets being listened to, by target id. */
    public final SparseArray<S_2> j = new SparseArray<>();

    public j_2(g_2 f) {
        this.f = f;
        this.e = new u_2(f.a);
    }

    public class MutationQueue {
        public com.google.protobuf.h lastStreamToken;
        public int lastAcknowledgedBatchId = -1;
        private final HashMap<Integer, ArrayList<Q6.f_2>> removed = new HashMap<>();

        /** Marks the batch as acknowledged by the backend. */
        public void c(Q6.g_2 batch, com.google.protobuf.h streamToken) {
            lastAcknowledgedBatchId = batch.a;
            lastStreamToken = streamToken;
        }

        /** Takes the batch out of the queue. */
        public void g(Q6.g_2 batch) {
            ArrayList<Q6.f_2> mutations = batches.remove(batch.a);
            removed.put(batch.a, mutations == null ? new ArrayList<>(batch.d) : mutations);
        }

        /** An acknowledged batch must have left the queue. */
        public void a() {
            S1.e_2.s(!batches.containsKey(lastAcknowledgedBatchId), "Acknowledged batch %d is still queued", lastAcknowledgedBatchId);
        }
    }

    public class OverlayCache {
        /** Drops the overlays the removed batch wrote. */
        public void d(int batchId) {
            ArrayList<Q6.f_2> mutations = c.removed.remove(batchId);
            if (mutations == null) {
                return;
            }
            for (Q6.f_2 mutation : mutations) {
                Q6.j_2 overlay = f.c.overlays.get(mutation.a);
                if (overlay != null && overlay.b() == mutation) {
                    f.c.overlays.remove(mutation.a);
                }
            }
        }
    }

    public D6.a_2 b(M6.z_2 query, boolean usePreviousResults) {
        q6.c_2 documents = new q6.c_2();
        q6.e_2 keys = new q6.e_2();
        for (P6.i_2 key : f.a.documents.keySet()) {
            if (query.matches(key)) {
                documents.put(key, f.get(key));
                keys.add(key);
            }
        }
        return new D6.a_2(documents, keys);
    }

    /** Holds the target data allocated for a target. */
    public static class a_2 {
        public S_2 a;
        public int b;
    }

    public static class Persistence {
        private final ReferenceDelegate delegate = new ReferenceDelegate();

        /** Runs the action as one transaction; the store is used from one thread at a time. */
        public synchronized <T> T k(String action, Supplier<T> body) {
            return body.get();
        }

        public ReferenceDelegate f() {
            return delegate;
        }
    }

    public static class ReferenceDelegate {
        public long sequenceNumber;

        public long k() {
            return sequenceNumber;
        }
    }

    public static class TargetCache {
        public final HashMap<Integer, S_2> targets = new HashMap<>();

        public void f(S_2 targetData) {
            targets.put(targetData.targetId, targetData);
        }
    }
}
