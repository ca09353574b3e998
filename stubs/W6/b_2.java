// Stand-in for Firebase components (inject.Provider) internals that the merged class app.audit.ui.AuditTask names; not app logic.
// Provider: hands out an instance of a dependency.
package W6;

public interface b_2 {
    Object get();
}
