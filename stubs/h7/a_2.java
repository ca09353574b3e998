// Stand-in for Firebase common (platforminfo) internals that the merged class app.audit.ui.AuditTask names; not app logic.
// LibraryVersion: a library name with its version.
package h7;

public class a_2 {
    public final String name;
    public final String version;

    public a_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
