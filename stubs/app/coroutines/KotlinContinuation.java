// Stand-in for AndroidX DataStore internals that the merged class app.common.CallbackHolder names; not app logic.
package app.coroutines;

/** The coroutine continuation an update runs in. */
public interface KotlinContinuation {
}
