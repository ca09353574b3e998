// Stand-in for Gson (ObjectConstructor) internals that the merged class app.common.CallbackHolder names; not app logic.
package app.reflect;

/** Makes a new instance of one type. */
public interface ProgressListener {
    Object newInstance();
}
