// Stands in for retrofit2.CallAdapter as the app's hand-copied Retrofit builders name it (a_2 = its
// Factory); the builders only put factories in a list that real Retrofit replaces by its own (see w_2.java).
package va;

public interface c_2 {
    interface a_2 {
    }
}
