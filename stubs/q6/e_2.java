// Stand-in for Firebase Firestore internals that the merged class app.lottie.MultiTask names; not app logic.
// A set of document keys, in key order.
package q6;

public class e_2 extends java.util.TreeSet<P6.i_2> {
}
