// Stand-in for Firebase components internals that the merged class app.audit.ui.AuditTask names; not app logic.
// ComponentFactory: creates a component's instance from the container.
package Y5;

public interface c_2 {
    Object g(o_2 container);
}
