// Stand-in for Firebase Firestore internals that the merged class app.lottie.MultiTask names; not app logic.
// A document key: the slash-separated document path.
package P6;

public class i_2 implements Comparable<i_2> {
    public final String path;

    public i_2(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(i_2 other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2 && path.equals(((i_2) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
