// Stand-in for Firebase App Check internals that the merged class app.common.CallbackHolder names; not app logic.
package app.appcheck;

/** An App Check token result; getError is set when a placeholder token was issued. */
public interface AppCheckToken {
    String getToken();

    Exception getError();
}
