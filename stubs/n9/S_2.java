// Stand-in for gRPC (io.grpc) internals that the merged class app.audit.ui.AuditTask names; not app logic.
// MethodDescriptor: the full name of a remote method.
package n9;

public class S_2 {
    public final String fullMethodName;

    public S_2(String fullMethodName) {
        this.fullMethodName = fullMethodName;
    }
}
