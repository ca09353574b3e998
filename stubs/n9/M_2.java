// Stand-in for gRPC (io.grpc) internals that the merged class app.audit.ui.AuditTask names; not app logic.
// ManagedChannel: makes calls to remote methods.
package n9;

public abstract class M_2 {
    /** A new call of the method with the options. */
    public abstract e_2 x(S_2 method, c_2 options);
}
