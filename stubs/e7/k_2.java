// Stand-in for Firebase Messaging internals that the merged class app.audit.ui.AuditTask names; not app logic.
// String and number joined (R8 outline).
package e7;

public final class k_2 {
    private k_2() {
    }

    public static String e(int number, String text) {
        return text + number;
    }
}
