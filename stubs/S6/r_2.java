// Stand-in for Firebase Firestore (remote) internals that the merged class app.audit.ui.AuditTask names; not app logic.
// GrpcCallProvider: the call options of the channel.
package S6;

public class r_2 {
    public final n9.c_2 c = new n9.c_2();
}
