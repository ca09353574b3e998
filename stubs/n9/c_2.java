// Stand-in for gRPC (io.grpc) internals that the merged class app.audit.ui.AuditTask names; not app logic.
// CallOptions.
package n9;

public class c_2 {
}
