// Stand-in for Firebase Auth internals that the merged class app.common.CallbackHolder names; not app logic.
package app.auth;

/** The signed-in session an API call is made for. */
public class AuthSession {
}
