// Stand-in for library internals (a token result listener) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package success;

/** Told the token a request produced, or why there is none. */
public interface SuccessListener {
    void onTokenReceived(String token);

    void onTokenError(String message);
}
