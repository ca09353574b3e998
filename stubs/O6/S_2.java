// Stand-in for Firebase Firestore internals that the merged class app.audit.tasks.MultiTaskRunnable names; not app logic.
// Data kept for an allocated target.
package O6;

public class S_2 {
    public final M6.E_2 target;
    public final int targetId;
    public final long sequenceNumber;
    public final s_2 purpose;

    public S_2(M6.E_2 target, int targetId, long sequenceNumber, s_2 purpose) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
    }
}
