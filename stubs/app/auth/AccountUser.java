/*
 * Stand-in for Firebase Firestore internals (auth.User) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.auth;

public final class AccountUser {
    public final String uid;

    public AccountUser(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AccountUser && java.util.Objects.equals(uid, ((AccountUser) other).uid);
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }
}
