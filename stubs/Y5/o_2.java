// Stand-in for Firebase components internals that the merged class app.audit.ui.AuditTask names; not app logic.
// ComponentContainer: gives the instance registered for a type.
package Y5;

public interface o_2 {
    Object a(Class cls);
}
