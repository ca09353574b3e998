// Stand-in for Firebase components internals (a provided value) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package inject;

/** Gives a value on request. */
public interface ProviderResult {
    Object get();
}
