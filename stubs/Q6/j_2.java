// Stand-in for Firebase Firestore internals that the merged class app.lottie.MultiTask names; not app logic.
// A pending local change (overlay) for one document.
package Q6;

public class j_2 {
    public final f_2 mutation;

    public j_2(f_2 mutation) {
        this.mutation = mutation;
    }

    public f_2 b() {
        return mutation;
    }
}
