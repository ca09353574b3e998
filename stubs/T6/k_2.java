// Stand-in for Firebase Firestore (util.Supplier) internals that the merged class app.audit.ui.AuditTask names; not app logic.
// Supplier: a value computed on demand.
package T6;

public interface k_2 {
    Object get();
}
