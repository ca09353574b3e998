// Stand-in for Google datatransport (R8 outline) internals that the merged class app.audit.ui.AuditTask names; not app logic.
// A StringBuilder started with a text.
package s4;

public final class i_2 {
    private i_2() {
    }

    public static StringBuilder g(String text) {
        return new StringBuilder(text);
    }
}
