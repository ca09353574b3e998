// Stand-in for Firebase components (inject.Deferred) internals that the merged class app.audit.ui.AuditTask names; not app logic.
// Deferred: a dependency that may become available later.
package W6;

public interface a_2 {
    /** Called with the provider once the dependency is available. */
    interface a_3 {
        void f(b_2 provider);
    }
}
