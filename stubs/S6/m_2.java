// Stand-in for Firebase Firestore (remote.FirestoreCallCredentials) internals that the merged class app.util.TaskCompletionHandler names; not app logic.
package S6;

public final class m_2 {
    public static final String c = "Authorization";
    public static final String d = "x-firebase-appcheck";

    private m_2() {
    }
}
