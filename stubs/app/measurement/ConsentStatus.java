// Stand-in for Firebase measurement internals that the merged class app.common.CallbackHolder names; not app logic.
package app.measurement;

public enum ConsentStatus {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
