// Stand-in for Firebase Firestore internals that the merged class app.lottie.MultiTask names; not app logic.
// Documents by key, in key order.
package q6;

public class c_2 extends java.util.TreeMap<P6.i_2, P6.m_2> {
    /** The version the key's document has here, or null when the key is absent. */
    public Object c(Object key) {
        P6.m_2 document = get(key);
        return document == null ? null : document.c;
    }
}
