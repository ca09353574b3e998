// Stand-in for Firebase Firestore internals that the merged class app.audit.ui.AuditTask names; not app logic.
// SnapshotVersion: a point in time of the backend, in microseconds.
package P6;

public class q_2 implements Comparable<q_2> {
    public static final q_2 NONE = new q_2(0);
    public final long micros;

    public q_2(long micros) {
        this.micros = micros;
    }

    @Override
    public int compareTo(q_2 other) {
        return Long.compare(micros, other.micros);
    }
}
